/*
 * Holds parallel per-ramp lists and one ramp model and texture. Each entry whose screenPositions
 * f() is false is tested against the player's swipe and drawn. updateHits needs every list filled
 * at least as far as screenPositions.
 */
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
	
	public List<com.badlogic.gdx.math.h> screenPositions;
	public List<g> positions;
	public List<Integer> angles;
	public List<f> hitAreas;
	public List<f> targetAreas;
	public final List<g> offsets;
	private int hitCount;
	private int hitStreak;
	private h rampModel;
	private q rampTexture;
	public com.badlogic.gdx.math.a.a modelBounds;
	public float modelWidth;
	public float modelDepth;
	
	public Ramps() {
        screenPositions = new ArrayList<>();
        positions = new ArrayList<>();
        angles = new ArrayList<>();
        hitAreas = new ArrayList<>();
        offsets = new ArrayList<>();
        targetAreas = new ArrayList<>();
		// If any load step throws, the trace is printed and the remaining fields keep their
		// defaults: null for the model, texture and bounds, and 0 for modelWidth and modelDepth.
		try {
			rampModel = (h)FingerboardGame.assets.a("data/ramp3.obj", h.class);
			rampTexture = new q(com.badlogic.gdx.g.e.b("data/ramp2.jpg"), n.RGB888, false);
			rampTexture.a(s.Linear, s.Linear);
			modelBounds = rampModel.h();
			modelWidth = modelBounds.a().a;
			modelDepth = modelBounds.a().c;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The lists are parallel by index. angles, hitAreas, targetAreas, positions and
	 * offsets each need at least screenPositions.size() entries. Entries whose f() is true are
	 * skipped.
	 */
	public final void updateHits() {
		hitCount = 0;
		for (int i = 0; i < screenPositions.size(); i++) {
			if (!screenPositions.get(i).f()) {
				// Swipes are tested only while the player's sweepA.a is non-zero; otherwise every
				// entry takes the else branch and gets an offset from its position, the main
				// view's a and b, and 0.5.
				if (GameScreen.board.player.sweepA.a != 0 && SwipeResolver.handleSwipe(angles.get(i), hitAreas.get(i), targetAreas.get(i), false, false)) {
					hitCount++;
                    hitStreak++;
					// A hit zeroes the offset, and hitStreak keeps counting across calls while
					// hitCount restarts each call.
					offsets.get(i).a(0, 0);
				} else {
					offsets.get(i).a(positions.get(i).a()
					.b(GameScreen.renderer.mainView.a.a, GameScreen.renderer.mainView.a.b)
					.a(0.5F));
				}
			}
		}
		// Runs once when hits stop: the first call with no hits clears the player's pressed and
		// side flags, and zeroing hitStreak keeps later calls without hits from repeating it.
		if (hitCount == 0 && hitStreak != 0) {
			GameScreen.board.player.pressed = false;
			GameScreen.board.player.rightHeld = false;
			GameScreen.board.player.leftHeld = false;
            hitStreak = 0;
		}
	}
	
	public final void render(c gl) {
		gl.glEnable(2884);
		gl.glEnable(3553);
		rampTexture.a();
		for (int i = 0; i < screenPositions.size(); i++) {
			if (!screenPositions.get(i).f()) {
				gl.b();
				// x and z are the entry's screen position times camera.a.b, with z negated; the
				// turn adds GameState's angle to the ramp's own angle.
				gl.a(screenPositions.get(i).a * GameScreen.renderer.camera.a.b,
					  0,
					  screenPositions.get(i).c * -GameScreen.renderer.camera.a.b);
				gl.b(GameScreen.board.angle + angles.get(i), 0, 1, 0);
				rampModel.f();
				gl.a();
			}
		}
		gl.glDisable(3553);
		gl.glDisable(2884);
	}

}
