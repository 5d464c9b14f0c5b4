package com.zalvonor.fingerboardHD.track;

import com.badlogic.gdx.graphics.c;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.g;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.gesture.SwipeResolver;

import java.util.ArrayList;
import java.util.List;

public final class Ramps {
	
	public List ramps;
	public List startPositions;
	public List frets;
	public List hitAreas;
	public List targetAreas;
	public final List targetPositions;
	private int hitCount;
	private int hitStreak;
	private h rampModel;
	private q rampTexture;
	public com.badlogic.gdx.math.a.a rampBounds;
	public float rampMinX;
	public float rampMaxX;
	
	public Ramps() {
        ramps = new ArrayList();
        startPositions = new ArrayList();
        frets = new ArrayList();
        hitAreas = new ArrayList();
        targetPositions = new ArrayList();
        targetAreas = new ArrayList();
		// If any load step throws, the trace is printed and the remaining fields keep their
		// defaults: null for the model, texture and bounds, and 0 for rampMinX and rampMaxX.
		try {
			rampModel = (h)FingerboardGame.assets.a("data/ramp3.obj", h.class);
			rampTexture = new q(com.badlogic.gdx.g.e.b("data/ramp2.jpg"), n.RGB888, false);
			rampTexture.a(s.Linear, s.Linear);
			rampBounds = rampModel.h();
			rampMinX = rampBounds.a().a;
			rampMaxX = rampBounds.a().c;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The lists are parallel by index. frets, hitAreas, targetAreas, startPositions and
	 * targetPositions each need at least ramps.size() entries. Entries whose f() is true are
	 * skipped.
	 */
	public final void updateHits() {
		hitCount = 0;
		for (int i = 0; i < ramps.size(); i++) {
			if (!((com.badlogic.gdx.math.h)ramps.get(i)).f()) {
				if (GameScreen.board.player.touchArea.a != 0 && SwipeResolver.handleSwipe(((Integer)frets.get(i)).intValue(), (f)hitAreas.get(i), (f)targetAreas.get(i), false, false)) {
					hitCount++;
                    hitStreak++;
					((g)targetPositions.get(i)).a(0, 0);
				} else {
					((g)targetPositions.get(i)).a(((g)startPositions.get(i)).a()
					.b(GameScreen.renderer.light.a.a, GameScreen.renderer.light.a.b)
					.a(0.5F));
				}
			}
		}
		// Input is released only when a streak ends: no hit on this pass after at least one
		// earlier hit. The streak then restarts from zero.
		if (hitCount == 0 && hitStreak != 0) {
			GameScreen.board.player.pressed = false;
			GameScreen.board.player.rightHeld = false;
			GameScreen.board.player.leftHeld = false;
            hitStreak = 0;
		}
	}
	
	public final void render(c batch) {
		batch.glEnable(2884);
		batch.glEnable(3553);
		rampTexture.a();
		for (int i = 0; i < ramps.size(); i++) {
			if (!((com.badlogic.gdx.math.h)ramps.get(i)).f()) {
				batch.b();
				// X and Z use the same scaleView factor, but Z is negated.
				batch.a(((com.badlogic.gdx.math.h)ramps.get(i)).a * GameScreen.renderer.camera.a.b,
					  0,
					  ((com.badlogic.gdx.math.h)ramps.get(i)).c * -GameScreen.renderer.camera.a.b);
				batch.b(GameScreen.board.angle + ((Integer)frets.get(i)).intValue(), 0, 1, 0);
				rampModel.f();
				batch.a();
			}
		}
		batch.glDisable(3553);
		batch.glDisable(2884);
	}

}
