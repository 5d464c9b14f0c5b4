/*
 * Draws each visible half ramp and, in update, tracks whether the player touches any of them. A
 * ramp counts as touched only when player.sweepA.a is non-zero and SwipeResolver.handleSwipe
 * returns true. A touched ramp's offset becomes zero, and every other visible ramp gets the result
 * of SwipeResolver.getSnapVector. pendingHits carries contact across calls, so the player's
 * pressed and held flags are cleared once, on the first update that finds no touched ramp.
 */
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
 * Half ramps. Their lists are parallel and indexed the same way.
 */
public final class HalfRampTrack {
	public List<com.badlogic.gdx.math.h> screenPositions = new ArrayList<>();
	public List<com.badlogic.gdx.math.h> positions = new ArrayList<>();
	public List<Integer> angles = new ArrayList<>();
	public List<f> hitAreas = new ArrayList<>();
	public List<f> targetAreas = new ArrayList<>();
	public final List<g> offsets = new ArrayList<>();

	private h     rampModel;
	private q     rampTexture;

	private int   hitCount     = 0;
	/**
	 * Counts touches since its last reset, while update zeroes hitCount on every call; only
	 * whether it is non-zero matters.
	 */
	private int    pendingHits   = 0;

	public a     modelBounds;
	public float  modelWidth;
	public float  modelDepth;

	public HalfRampTrack() {
		try {
			rampModel = (h) FingerboardGame.assets.a("data/half_ramp.obj", h.class);
			rampTexture = new q(com.badlogic.gdx.g.e.b("data/ramp2.jpg"), n.RGB888, false);
			rampTexture.a(s.Linear, s.Linear);

			modelBounds = rampModel.h();
			modelWidth = modelBounds.a().a;
			modelDepth = modelBounds.a().c;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void render(c gl) {
		gl.glEnable(2884); // GL_CULL_FACE
		gl.glEnable(3553); // GL_TEXTURE_2D

		rampTexture.a();

		// Ramps for which f() is true are skipped; unlike the rail loop, depth testing is not
		// switched on here.
		for (int i = 0; i < this.screenPositions.size(); i++) {
			if (!screenPositions.get(i).f()) {
				gl.b();
				// A position with x 2 and z 3 is drawn at 80 and -120.
				gl.a(screenPositions.get(i).a * 40, 0, screenPositions.get(i).c * -40);
				gl.b(GameScreen.board.angle + angles.get(i), 0, 1, 0);
				rampModel.f();
				gl.a();
			}
		}

		gl.glDisable(3553);
		gl.glDisable(2884);
	}

	public void update() {
		hitCount = 0;

		for (int i = 0; i < screenPositions.size(); i++) {
			if (!screenPositions.get(i).f()) {
				// only handle grind if currently touching
				if (GameScreen.board.player.sweepA.a != 0f
					&& SwipeResolver.handleSwipe(
					angles.get(i),
					hitAreas.get(i),
					targetAreas.get(i),
					false, true)) {
					hitCount++;
					pendingHits++;
					// no ramp offset while on the ramp
					offsets.get(i).a(0, 0);
				} else {
					offsets.get(i).a(
						SwipeResolver.getSnapVector(
							angles.get(i),
							hitAreas.get(i),
							targetAreas.get(i)));
				}
			}
		}

		// Example: one call finds a touch (pendingHits 1), and the next finds none, so hitCount 0
		// with pendingHits 1 clears the flags and resets pendingHits; later empty calls then skip
		// this block.
		if (hitCount == 0 && pendingHits != 0) {
			// left the ramp: clear the input state

			GameScreen.board.player.pressed    = false;
			GameScreen.board.player.rightHeld  = false;
			GameScreen.board.player.leftHeld   = false;


			pendingHits = 0;
		}
	}
}
