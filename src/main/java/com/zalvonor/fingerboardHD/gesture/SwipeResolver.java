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
	private static boolean tryEdgeSwipe(int dx, g edgeStart, g edgeEnd, Bounds bounds, boolean fixedAngle,
			boolean swipeType) {
		// Segments are tested against the edges in this order, and the first match wins.
		if (b.a(edgeStart, edgeEnd, bounds.outerMin, bounds.innerMax)) {
			if (dx != 0 && !fixedAngle) {
				if (!GameScreen.board.player.swiped) {
					if (GameScreen.board.player.direction == 0)
						GameScreen.board.player.backwardPending = true;
					else
						GameScreen.board.player.forwardPending = true;
				}
				applyTapFallback(dx);
			} else
				applyForwardSwipe(dx, fixedAngle);
			return true;
		} else if (b.a(edgeStart, edgeEnd, bounds.innerMin, bounds.outerMax)) {
			if (swipeType && GameScreen.board.player.swiped || !swipeType && dx == 0 || fixedAngle)
				applyBackwardSwipe(dx, fixedAngle);
			else {
				if (!GameScreen.board.player.swiped) {
					if (GameScreen.board.player.direction == 0)
						GameScreen.board.player.backwardPending = true;
					else
						GameScreen.board.player.forwardPending = true;
				}
				applyTapFallback(dx);
			}
			return true;
		} else if (b.a(edgeStart, edgeEnd, bounds.outerMin, bounds.innerMin)) {
			if (dx != 0 || fixedAngle)
				applyBackwardSwipe(dx, fixedAngle);
			else {
				if (!GameScreen.board.player.swiped) {
					if (GameScreen.board.player.direction == 0)
						GameScreen.board.player.backwardPending = true;
					else
						GameScreen.board.player.forwardPending = true;
				}
				applyTapFallback(dx);
			}
			return true;
		} else if (b.a(edgeStart, edgeEnd, bounds.innerMax, bounds.outerMax)) {
			// Only an exact dx of 90 counts here.
			if (swipeType && dx == 90 && !GameScreen.board.player.swiped || dx == 0 && !fixedAngle) {
				if (!GameScreen.board.player.swiped) {
					if (GameScreen.board.player.direction == 0)
						GameScreen.board.player.backwardPending = true;
					else
						GameScreen.board.player.forwardPending = true;
				}
				applyTapFallback(dx);
			} else {
				applyForwardSwipe(dx, fixedAngle);
			}
			return true;
		}
		return false;
	}

	private static void applyForwardSwipe(int dx, boolean fixedAngle) {
		if (!GameScreen.board.player.scrolling)
			GameScreen.board.player.swiped = true;
		if (!GameScreen.board.player.crashed) {
			if (fixedAngle) {
				if (GameScreen.board.player.direction != 0)
					GameScreen.board.player.backwardPending = true;
				else
					GameScreen.board.player.forwardPending = true;
			} else {
				// The range 90..270 is inclusive and not wrapped. Angle 200 with dx 20 gives 180,
				// which is backward. Angle 30 with dx 60 gives -30, which is forward.
				int adjustedAngle = GameScreen.board.angle - dx;
				if (adjustedAngle >= 90 && adjustedAngle <= 270)
					GameScreen.board.player.backwardPending = true;
				else
					GameScreen.board.player.forwardPending = true;
			}
		}
	}

	/**
	 * Same as applyForwardSwipe with both outcomes swapped.
	 */
	private static void applyBackwardSwipe(int dx, boolean fixedAngle) {
		if (!GameScreen.board.player.scrolling)
			GameScreen.board.player.swiped = true;
		if (!GameScreen.board.player.crashed) {
			if (fixedAngle) {
				if (GameScreen.board.player.direction == 0)
					GameScreen.board.player.forwardPending = true;
				else
					GameScreen.board.player.backwardPending = true;
			} else {
				int adjustedAngle = GameScreen.board.angle - dx;
				if (adjustedAngle >= 90 && adjustedAngle <= 270)
					GameScreen.board.player.forwardPending = true;
				else
					GameScreen.board.player.backwardPending = true;
			}
		}
	}

	// forces a dash through the input handler, then marks the player as hit or swiped
	private static void applyTapFallback(int dx) {
		// Acts once per swipe, because both outcomes below set a flag that blocks a repeat.
		if (!GameScreen.board.player.swiped) {
			// At heading 0 or 180 no dash is forced. A dx of 0 reverses which of -1 and -2 is
			// sent.
			if (GameScreen.board.player.attached && GameScreen.board.player.heading != 180 && GameScreen.board.player.heading != 0)
				if (dx == 0)
					GameScreen.input.a(0, 0, GameScreen.board.angle < GameScreen.board.player.heading ? -2 : -1);
				else
					GameScreen.input.a(0, 0, GameScreen.board.angle < GameScreen.board.player.heading ? -1 : -2);
			// The player is marked hit when attached or when no direction is pending, otherwise
			// swiped.
			if (!GameScreen.board.player.crashed && (GameScreen.board.player.attached || !GameScreen.board.player.forwardPending && !GameScreen.board.player.backwardPending))
				GameScreen.board.player.hit = true;
			else
				GameScreen.board.player.swiped = true;
		}
	}

	// checks the player's segments against the given bounds; only at normal zoom
	public static boolean handleSwipe(int dx, f min, f max, boolean fixedAngle,
			boolean swipeType) {
		// Nothing is resolved unless speed is exactly 1.
		if (GameScreen.board.speed != 1f)
			return false;
		Bounds bounds = new Bounds(min, max);
		// Two edge segments are tried first, then the two diagonals. It stops at the first that
		// matches.
		if (SwipeResolver.tryEdgeSwipe(dx, GameScreen.board.player.snapOuterLeft, GameScreen.board.player.snapInnerLeft, bounds, fixedAngle, swipeType)
				|| SwipeResolver.tryEdgeSwipe(dx, GameScreen.board.player.snapInnerRight, GameScreen.board.player.snapOuterRight, bounds, fixedAngle, swipeType)
				|| SwipeResolver.tryEdgeSwipe(dx, GameScreen.board.player.snapOuterLeft, GameScreen.board.player.snapInnerRight, bounds, fixedAngle, swipeType)
				|| SwipeResolver.tryEdgeSwipe(dx, GameScreen.board.player.snapInnerLeft, GameScreen.board.player.snapOuterRight, bounds, fixedAngle, swipeType))
			return true;
		// player lies completely inside the bounds
		if (GameScreen.board.player.snapOuterLeft.f > bounds.outerMin.f
				&& GameScreen.board.player.snapOuterRight.f < bounds.outerMax.f
				&& GameScreen.board.player.snapOuterLeft.e > bounds.innerMax.e
				&& GameScreen.board.player.snapOuterRight.e < bounds.innerMin.e) {
			System.out.println("Contains" + GameScreen.board.player.hit);
			GameScreen.board.player.swiped = true;
			// Pending flags survive only while exactly one finger is down.
			if (GameScreen.input.pointerCount != 1) {
				GameScreen.board.player.forwardPending = false;
				GameScreen.board.player.backwardPending = false;
			}
			return true;
		}
		return false;
	}

	// moves part of the way from the bounds' corner towards the player's corner
	public static g getSnapVector(int dx, f min, f max) {
		Bounds bounds = new Bounds(min, max);
		g snap = GameScreen.board.player.snapOuterLeft.a().b(bounds.outerMin);
		// At 10 or below no snap is made and (0, 0) is returned.
		if (snap.b() > 10f) {
			int adjustedAngle = GameScreen.board.angle - dx;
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
		if (rect.a <= GameScreen.renderer.leftEdge.e) {
			adjusted = true;
			// When crashed the camera stays put, but adjusted is still set, so the player is still
			// marked hit.
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.a -= rect.a - GameScreen.renderer.leftEdge.e - 0.5f;
		} else if (rect.a + rect.c <= GameScreen.renderer.leftEdge.e) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.a -= rect.a + rect.c - GameScreen.renderer.leftEdge.e - 0.5f;
		} else if (rect.a >= GameScreen.renderer.rightEdge.e) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.a -= rect.a - GameScreen.renderer.rightEdge.e + 0.5f;
		} else if (rect.a + rect.c >= GameScreen.renderer.rightEdge.e) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.a -= rect.a + rect.c - GameScreen.renderer.rightEdge.e + 0.5f;
		}
		if (rect.b <= GameScreen.renderer.leftEdge.f) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.b -= rect.b - GameScreen.renderer.leftEdge.f - 0.5f;
		} else if (rect.b + rect.d <= GameScreen.renderer.leftEdge.f) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.b -= rect.b + rect.d - GameScreen.renderer.leftEdge.f - 0.5f;
		} else if (rect.b >= GameScreen.renderer.rightEdge.f) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.b -= rect.b - GameScreen.renderer.rightEdge.f + 0.5f;
		} else if (rect.b + rect.d >= GameScreen.renderer.rightEdge.f) {
			adjusted = true;
			if (!GameScreen.board.player.crashed)
				GameScreen.renderer.camera.position.b -= rect.b + rect.d - GameScreen.renderer.rightEdge.f + 0.5f;
		}
		if (adjusted) {
			GameScreen.board.player.hit = true;
			// Reaching an edge detaches the player and clears jumps.
			if (GameScreen.board.player.attached) {
				GameScreen.board.player.jumps = 0;
				GameScreen.board.player.attached = false;
			}
		}
		return adjusted;
	}
}
