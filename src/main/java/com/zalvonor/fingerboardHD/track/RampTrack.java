package com.zalvonor.fingerboardHD.track;

import com.badlogic.gdx.graphics.c;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.a.a;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.g;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.gesture.SwipeResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Ramps. Their lists are parallel and indexed the same way.
 */
public final class RampTrack {
	public List   segments    = new ArrayList();
	public List   segmentSizes = new ArrayList();
	public List	angles      = new ArrayList();
	public List	positionsA  = new ArrayList();
	public List	positionsB  = new ArrayList();
	public final List offsets = new ArrayList();

	private h     rampModel;
	private q     rampTexture;

	private int   hitCount     = 0;
	/**
	 * Carries over across frames, so the release below runs once, on the first frame after contact
	 * ends.
	 */
	private int    pendingHits   = 0;

	public a     bounds;
	public float  originX;
	public float  originZ;

	public RampTrack() {
		try {
			rampModel = (h) FingerboardGame.assets.a("data/half_ramp.obj", h.class);
			rampTexture = new q(com.badlogic.gdx.g.e.b("data/ramp2.jpg"), n.RGB888, false);
			rampTexture.a(s.Linear, s.Linear);

			bounds = rampModel.h();
			originX = bounds.a().a;
			originZ = bounds.a().c;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void render(c gl) {
		// Unlike rails and fences, depth testing is not enabled here.
		gl.glEnable(2884); // GL_CULL_FACE
		gl.glEnable(3553); // GL_TEXTURE_2D

		rampTexture.a();

		for (int i = 0; i < this.segments.size(); i++) {
			if (!((com.badlogic.gdx.math.h) this.segments.get(i)).f()) {
				gl.b();
				gl.a(((com.badlogic.gdx.math.h)this.segments.get(i)).a * 40, 0, ((com.badlogic.gdx.math.h)segments.get(i)).c * -40);
				gl.b(GameScreen.board.angle + (Integer) angles.get(i), 0, 1, 0);
				rampModel.f();
				gl.a();
			}
		}

		gl.glDisable(3553);
		gl.glDisable(2884);
	}

	public void update() {
		hitCount = 0;

		for (int i = 0; i < segments.size(); i++) {
			if (!((com.badlogic.gdx.math.h) segments.get(i)).f()) {
				// only handle grind if currently touching
				if (GameScreen.board.player.touchArea.a != 0f
					&& SwipeResolver.handleSwipe(
					(Integer) angles.get(i),
					(f) positionsA.get(i),
					(f) positionsB.get(i),
					false, true)) {
					hitCount++;
					// Counts contact so that leaving the ramp can be detected later.
					pendingHits++;
					// no ramp offset while on the ramp
					((g) offsets.get(i)).a(0, 0);
				} else {
					((g) offsets.get(i)).a(
						SwipeResolver.getSnapVector(
							(Integer) angles.get(i),
							(f) positionsA.get(i),
							(f) positionsB.get(i)));
				}
			}
		}

		// Runs once after leaving the ramp. It clears held input, then resets the counter so it
		// does not repeat.
		if (hitCount == 0 && pendingHits != 0) {
			// left the ramp: clear the input state

			GameScreen.board.player.pressed    = false;
			GameScreen.board.player.rightHeld  = false;
			GameScreen.board.player.leftHeld   = false;


			pendingHits = 0;
		}
	}
}
