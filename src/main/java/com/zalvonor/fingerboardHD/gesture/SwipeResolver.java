package com.zalvonor.fingerboardHD.gesture;

import com.badlogic.gdx.math.b;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.g;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.track.Bounds;

/**
 * Turns a swipe test against bounds into pending direction flags on the shared player.
 */
public final class SwipeResolver {
	// tests one segment of the player against each edge of the bounds
	private static boolean tryEdgeSwipe(int obstacleAngle, g edgeStart, g edgeEnd, Bounds bounds, boolean rail,
			boolean halfRamp) {
		// Segments are tested against the edges in this order, and the first match wins.
		if (b.a(edgeStart, edgeEnd, bounds.outerMin, bounds.innerMax)) {
			if (obstacleAngle != 0 && !rail) {
				if (!GameScreen.board.player.pressed) {
					if (GameScreen.board.player.currentDir == 0)
						GameScreen.board.player.rightHeld = true;
					else
						GameScreen.board.player.leftHeld = true;
				}
				applyTapFallback(obstacleAngle);
			} else
				applyForwardSwipe(obstacleAngle, rail);
			return true;
		} else if (b.a(edgeStart, edgeEnd, bounds.innerMin, bounds.outerMax)) {
			if (halfRamp && GameScreen.board.player.pressed || !halfRamp && obstacleAngle == 0 || rail)
				applyBackwardSwipe(obstacleAngle, rail);
			else {
				if (!GameScreen.board.player.pressed) {
					if (GameScreen.board.player.currentDir == 0)
						GameScreen.board.player.rightHeld = true;
					else
						GameScreen.board.player.leftHeld = true;
				}
				applyTapFallback(obstacleAngle);
			}
			return true;
		} else if (b.a(edgeStart, edgeEnd, bounds.outerMin, bounds.innerMin)) {
			if (obstacleAngle != 0 || rail)
				applyBackwardSwipe(obstacleAngle, rail);
			else {
				if (!GameScreen.board.player.pressed) {
					if (GameScreen.board.player.currentDir == 0)
						GameScreen.board.player.rightHeld = true;
					else
						GameScreen.board.player.leftHeld = true;
				}
				applyTapFallback(obstacleAngle);
			}
			return true;
		} else if (b.a(edgeStart, edgeEnd, bounds.innerMax, bounds.outerMax)) {
			// Only an exact obstacleAngle of 90 counts here.
			if (halfRamp && obstacleAngle == 90 && !GameScreen.board.player.pressed || obstacleAngle == 0 && !rail) {
				if (!GameScreen.board.player.pressed) {
					if (GameScreen.board.player.currentDir == 0)
						GameScreen.board.player.rightHeld = true;
					else
						GameScreen.board.player.leftHeld = true;
				}
				applyTapFallback(obstacleAngle);
			} else {
				applyForwardSwipe(obstacleAngle, rail);
			}
			return true;
		}
		return false;
	}

	private static void applyForwardSwipe(int obstacleAngle, boolean rail) {
		if (!GameScreen.board.player.falling)
			GameScreen.board.player.pressed = true;
		if (!GameScreen.board.player.inTrick) {
			if (rail) {
				if (GameScreen.board.player.currentDir != 0)
					GameScreen.board.player.rightHeld = true;
				else
					GameScreen.board.player.leftHeld = true;
			} else {
				// The range 90..270 is inclusive and not wrapped. A board angle of 200 with obstacleAngle 20 gives 180,
				// which is backward. A board angle of 30 with obstacleAngle 60 gives -30, which is forward.
				int adjustedAngle = GameScreen.board.angle - obstacleAngle;
				if (adjustedAngle >= 90 && adjustedAngle <= 270)
					GameScreen.board.player.rightHeld = true;
				else
					GameScreen.board.player.leftHeld = true;
			}
		}
	}

	/**
	 * Same as applyForwardSwipe with both outcomes swapped.
	 */
	private static void applyBackwardSwipe(int obstacleAngle, boolean rail) {
		if (!GameScreen.board.player.falling)
			GameScreen.board.player.pressed = true;
		if (!GameScreen.board.player.inTrick) {
			if (rail) {
				if (GameScreen.board.player.currentDir != 0)
					GameScreen.board.player.leftHeld = true;
				else
					GameScreen.board.player.rightHeld = true;
			} else {
				int adjustedAngle = GameScreen.board.angle - obstacleAngle;
				if (adjustedAngle >= 90 && adjustedAngle <= 270)
					GameScreen.board.player.leftHeld = true;
				else
					GameScreen.board.player.rightHeld = true;
			}
		}
	}

	// forces a swing through the input handler, then marks the player turnLocked or pressed
	private static void applyTapFallback(int obstacleAngle) {
		// Acts once per swipe, because both outcomes below set a flag that blocks a repeat.
		if (!GameScreen.board.player.pressed) {
			// At heading 0 or 180 no swing is forced. A obstacleAngle of 0 reverses which of -1 and -2 is
			// sent.
			if (GameScreen.board.player.rolling && GameScreen.board.player.angleDeg != 180 && GameScreen.board.player.angleDeg != 0)
				if (obstacleAngle == 0)
					GameScreen.input.a(0, 0, GameScreen.board.angle < GameScreen.board.player.angleDeg ? -2 : -1);
				else
					GameScreen.input.a(0, 0, GameScreen.board.angle < GameScreen.board.player.angleDeg ? -1 : -2);
			// The player is marked turnLocked when rolling or when no direction is pending,
			// otherwise pressed.
			if (!GameScreen.board.player.inTrick && (GameScreen.board.player.rolling || !GameScreen.board.player.leftHeld && !GameScreen.board.player.rightHeld))
				GameScreen.board.player.turnLocked = true;
			else
				GameScreen.board.player.pressed = true;
		}
	}

	// checks the player's segments against the given bounds; only at normal zoom
	public static boolean handleSwipe(int obstacleAngle, f min, f max, boolean rail,
			boolean halfRamp) {
		// Nothing is resolved unless the zoom is exactly 1.
		if (GameScreen.board.zoom != 1f)
			return false;
		Bounds bounds = new Bounds(min, max);
		// Two edge segments are tried first, then the two diagonals. It stops at the first that
		// matches.
		if (SwipeResolver.tryEdgeSwipe(obstacleAngle, GameScreen.board.player.outerMin, GameScreen.board.player.innerMax, bounds, rail, halfRamp)
				|| SwipeResolver.tryEdgeSwipe(obstacleAngle, GameScreen.board.player.innerMin, GameScreen.board.player.outerMax, bounds, rail, halfRamp)
				|| SwipeResolver.tryEdgeSwipe(obstacleAngle, GameScreen.board.player.outerMin, GameScreen.board.player.innerMin, bounds, rail, halfRamp)
				|| SwipeResolver.tryEdgeSwipe(obstacleAngle, GameScreen.board.player.innerMax, GameScreen.board.player.outerMax, bounds, rail, halfRamp))
			return true;
		// player lies completely inside the bounds
		if (GameScreen.board.player.outerMin.f > bounds.outerMin.f
				&& GameScreen.board.player.outerMax.f < bounds.outerMax.f
				&& GameScreen.board.player.outerMin.e > bounds.innerMax.e
				&& GameScreen.board.player.outerMax.e < bounds.innerMin.e) {
			System.out.println("Contains" + GameScreen.board.player.turnLocked);
			GameScreen.board.player.pressed = true;
			// Pending flags survive only while exactly one finger is down.
			if (GameScreen.input.pointerCount != 1) {
				GameScreen.board.player.leftHeld = false;
				GameScreen.board.player.rightHeld = false;
			}
			return true;
		}
		return false;
	}

	// moves part of the way from the bounds' corner towards the player's corner
	public static g getSnapVector(int obstacleAngle, f min, f max) {
		Bounds bounds = new Bounds(min, max);
		g snap = GameScreen.board.player.outerMin.a().b(bounds.outerMin);
		// At 10 or below no snap is made and (0, 0) is returned.
		if (snap.b() > 10f) {
			int adjustedAngle = GameScreen.board.angle - obstacleAngle;
			// The backward-facing range moves three quarters of the way, other angles nine tenths.
			if (adjustedAngle >= 90 && adjustedAngle <= 270)
				snap = bounds.outerMin.a().c(snap.a(0.75f));
			else
				snap = bounds.outerMin.a().c(snap.a(0.9f));
		} else
			snap.a(0, 0);
		return snap;
	}

	// shifts the camera when the rectangle reaches the screen edges
	public static boolean keepInBounds(f rect) {
		boolean adjusted = false;
		// Each axis takes only its first matching edge. The 0.5 pushes the camera just past that
		// edge.
		if (rect.a <= GameScreen.renderer.regionMin.e) {
			adjusted = true;
			// During a trick the camera stays put, but adjusted is still set, so the player is
			// still marked turnLocked.
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.a -= rect.a - GameScreen.renderer.regionMin.e - 0.5f;
		} else if (rect.a + rect.c <= GameScreen.renderer.regionMin.e) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.a -= rect.a + rect.c - GameScreen.renderer.regionMin.e - 0.5f;
		} else if (rect.a >= GameScreen.renderer.regionMax.e) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.a -= rect.a - GameScreen.renderer.regionMax.e + 0.5f;
		} else if (rect.a + rect.c >= GameScreen.renderer.regionMax.e) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.a -= rect.a + rect.c - GameScreen.renderer.regionMax.e + 0.5f;
		}
		if (rect.b <= GameScreen.renderer.regionMin.f) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.b -= rect.b - GameScreen.renderer.regionMin.f - 0.5f;
		} else if (rect.b + rect.d <= GameScreen.renderer.regionMin.f) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.b -= rect.b + rect.d - GameScreen.renderer.regionMin.f - 0.5f;
		} else if (rect.b >= GameScreen.renderer.regionMax.f) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.b -= rect.b - GameScreen.renderer.regionMax.f + 0.5f;
		} else if (rect.b + rect.d >= GameScreen.renderer.regionMax.f) {
			adjusted = true;
			if (!GameScreen.board.player.inTrick)
				GameScreen.renderer.mainView.a.b -= rect.b + rect.d - GameScreen.renderer.regionMax.f + 0.5f;
		}
		if (adjusted) {
			GameScreen.board.player.turnLocked = true;
			// Reaching an edge stops the board: speed 0, no longer rolling.
			if (GameScreen.board.player.rolling) {
				GameScreen.board.player.speed = 0;
				GameScreen.board.player.rolling = false;
			}
		}
		return adjusted;
	}
}
