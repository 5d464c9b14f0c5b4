package com.zalvonor.fingerboardHD.input;

import com.badlogic.gdx.math.g;
import com.badlogic.gdx.n;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;

/**
 * Keeps touch state between press, drag and release. Fingers are counted in pointerCount rather
 * than tracked by pointer id, and other classes read the public fields.
 */
public final class TouchInputHandler implements n {
	// touch fields
	public float liftTime, chargeTime;
	public int pointerCount;
	public final g firstTouch = new g(), secondTouch = new g();
	public int liftX, liftY;
	public boolean zoomRequested, upperButton, lowerButton, middleButton, pauseRequested, zoomToggled;

	int lastY;

	// toggle pause state
	private static void togglePause() {
		// This check runs before the flip below, so the tap sounds only when leaving pause.
		if (GameScreen.paused && FingerboardGame.sounds.soundEnabled)
			FingerboardGame.sounds.tapSound.a(0.5f);
		GameScreen.paused = !GameScreen.paused;
		// The loop is silenced on every toggle, whichever way it goes.
		if (FingerboardGame.sounds.soundEnabled && FingerboardGame.sounds.rideSoundId != -1)
			FingerboardGame.sounds.rideSound.a(FingerboardGame.sounds.rideSoundId, 0);
		// The countdown follows the pause only in a scored game outside practice.
		if (!GameScreen.scoringDisabled && !GameScreen.practiceMode)
			if (GameScreen.paused)
				GameScreen.countdown.pause();
			else
				GameScreen.countdown.resume();
	}

	// back or escape key toggles the pause state
	@Override
	public boolean a(int keycode) {
		if (keycode == 4 || keycode == 131)
			TouchInputHandler.togglePause();
		return false;
	}

	// check if touch in left edge area
	private static boolean isInLeftEdge(float x, float y) {
		// Zone runs from screenRect.a up to, not including, screenRect.a + screenRect.c / 5. With a = 100 and
		// c = 250 that is 100 <= x < 150.
		return x >= GameScreen.board.player.screenRect.a && x < GameScreen.board.player.screenRect.a + GameScreen.board.player.screenRect.c / 5
				&& y >= GameScreen.board.player.screenRect.b && y <= GameScreen.board.player.screenRect.b + GameScreen.board.player.screenRect.d;
	}

	// check if touch in right edge area
	private static boolean isInRightEdge(float x, float y) {
		return x >= GameScreen.board.player.screenRect.a + GameScreen.board.player.screenRect.c - GameScreen.board.player.screenRect.c / 5
				&& x < GameScreen.board.player.screenRect.a + GameScreen.board.player.screenRect.c && y >= GameScreen.board.player.screenRect.b
				&& y <= GameScreen.board.player.screenRect.b + GameScreen.board.player.screenRect.d;
	}

	// handle touch press
	@Override
	public boolean a(int x, int y) {
		// The zone thresholds below compare these ratios, while every later check uses raw x and
		// y.
		float px = (float) x / com.badlogic.gdx.g.b.d(), py = (float) y / com.badlogic.gdx.g.b.e();
		// While paused, a press only arms a button, and the release performs it. This returns
		// before pointerCount changes, so paused presses are never counted.
		if (GameScreen.paused) {
			if (px > 0.73f) {
				if (py >= 0.61f && py < 0.71f) {
					upperButton = true;
				} else if (py >= 0.73f && py < 0.83f) {
					middleButton = true;
				} else if (px > 0.8f && py >= 0.85f && py < 0.95f) {
					lowerButton = true;
				}
			}
			return true;
		}
		// Bottom strip: the right corner arms zoom and the left arms pause, both acted on at
		// release. These presses are not counted as pointers.
		if (py > 0.86f) {
			if (px > 0.90f) {
				zoomRequested = true;
			} else if (px < 0.10f) {
				pauseRequested = true;
			}
			return true;
		}
		// The count rises before the filters below, so every later early return still leaves a
		// finger for release to take away.
		pointerCount++;
		if (pointerCount == 1)
			firstTouch.a(x, y);
		else
			secondTouch.a(x, y);
		if (pointerCount > 2)
			return true;
		// At 2.5, the value the zoom toggle switches to, no steering happens.
		if (GameScreen.board.zoom == 2.5f)
			return true;
		if ((float) x < GameScreen.board.player.screenRect.a || (float) x > GameScreen.board.player.screenRect.a + GameScreen.board.player.screenRect.c
				|| (float) y < GameScreen.board.player.screenRect.b || (float) y > GameScreen.board.player.screenRect.b + GameScreen.board.player.screenRect.d)
			return true;
		if (GameScreen.board.player.falling)
			return true;
		if (GameScreen.board.player.inTrick)
			GameScreen.board.player.tryFall();
		// A second finger starts turning. A rideSoundId of -1 means no loop is playing yet, so the loop
		// starts only once.
		if (pointerCount == 2 && !GameScreen.board.player.turnLocked) {
			if (FingerboardGame.sounds.soundEnabled && FingerboardGame.sounds.rideSoundId == -1)
				FingerboardGame.sounds.rideSoundId = FingerboardGame.sounds.rideSound.b(0);
			GameScreen.board.player.held = true;
			// Drops timing left from an earlier one-finger lift, so the swipe is measured afresh.
			if (this.liftTime > 0f) {
				this.liftTime = 0f;
				this.chargeTime = 0f;
			}
		}
		if (GameScreen.board.player.turnLocked)
			return true;
		if (pointerCount == 2) {
			GameScreen.board.player.leftHeld = false;
			GameScreen.board.player.rightHeld = false;
		}
		// An x of 0 in secondTouch is treated as no second touch.
		if (TouchInputHandler.isInLeftEdge(firstTouch.e, firstTouch.f)
				|| secondTouch.e != 0 && TouchInputHandler.isInLeftEdge(secondTouch.e, secondTouch.f)) {
			// Touching the left edge while currentDir is -1 commits to currentDir 1 and lastDir 1.
			// reverseHeading() runs only when lastDir actually changes.
			if (GameScreen.board.player.currentDir == -1) {
				GameScreen.board.player.leftHeld = pointerCount != 2;
				if (GameScreen.board.player.lastDir != 1)
					GameScreen.board.player.reverseHeading();
				GameScreen.board.player.lastDir = 1;
				GameScreen.board.player.defaultDir = 1;
				GameScreen.board.player.currentDir = 1;
				GameScreen.board.player.speed = 0;
				GameScreen.board.player.dirStep = 1;
			} else if (GameScreen.board.player.currentDir == 0) {
				GameScreen.board.player.defaultDir = 1;
				GameScreen.board.player.dirStep = -1;
			}
		} else if (TouchInputHandler.isInRightEdge(firstTouch.e, firstTouch.f)
				|| secondTouch.e != 0 && TouchInputHandler.isInRightEdge(secondTouch.e, secondTouch.f)) {
			if (GameScreen.board.player.currentDir == -1) {
				GameScreen.board.player.rightHeld = pointerCount != 2;
				if (GameScreen.board.player.lastDir != 0)
					GameScreen.board.player.reverseHeading();
				GameScreen.board.player.lastDir = 0;
				GameScreen.board.player.defaultDir = 0;
				GameScreen.board.player.currentDir = 0;
				GameScreen.board.player.speed = 0;
				GameScreen.board.player.dirStep = 1;
			} else if (GameScreen.board.player.currentDir == 1) {
				GameScreen.board.player.defaultDir = 0;
				GameScreen.board.player.dirStep = -1;
			}
		}
		return true;
	}

	// handle touch drag movement; a negative pointer forces a swing in the given direction
	@Override
	public boolean a(int x, int y, int pointer) {
		// A negative pointer comes from SwipeResolver. It skips only the three-finger guard, and
		// the other guards still apply. A falling board is still moving, and is let through to
		// the pendingTurn branch.
		if (pointerCount > 2 && pointer >= 0 || GameScreen.board.player.inTrick && !GameScreen.board.player.falling || GameScreen.board.player.turnLocked || this.zoomRequested || GameScreen.paused)
			return true;
		if (GameScreen.board.player.falling) {
			if (y < lastY)
				GameScreen.board.pendingTurn += x <= 550 ? 2 : -2;
			else if (y > lastY)
				GameScreen.board.pendingTurn += x <= 550 ? -2 : 2;
		} else {
			boolean inLeft = TouchInputHandler.isInLeftEdge(x, y);
			boolean inRight = TouchInputHandler.isInRightEdge(x, y);
			// Swings need turnDir 0 and either a forced call or one finger that is zoomed or on an
			// edge.
			if (GameScreen.board.player.turnDir == 0 && (pointerCount == 1 && (GameScreen.board.zoom > 1f || inLeft || inRight) || pointer < 0)) {
				// Forced calls leave the pending flags untouched.
				if (pointer >= 0)
					if (!inLeft && !(GameScreen.board.zoom > 1f && x < com.badlogic.gdx.g.b.d() / 2)) {
						GameScreen.board.player.rightHeld = true;
					} else {
						GameScreen.board.player.leftHeld = true;
					}
				// -1 or an upward drag swings one way, -2 or a downward drag the other. y within
				// 320..410 gives 250, otherwise 1000.
				if (pointer == -1 || y < lastY)
					GameScreen.board.player.setSwing(true, x > 550, y >= 320 && y <= 410 ? 250 : 1000);
				else if (pointer == -2 || y > lastY)
					GameScreen.board.player.setSwing(false, x > 550, y >= 320 && y <= 410 ? 250 : 1000);
			} else if (pointerCount == 2) {
				// With two fingers, vertical position sets turnDir: -1 above boardBottomQuarter, 1
				// below boardTopQuarter, else 0.
				if (y < GameScreen.board.player.boardBottomQuarter) {
					GameScreen.board.player.turnDir = -1;
				} else if (y > GameScreen.board.player.boardTopQuarter) {
					GameScreen.board.player.turnDir = 1;
				} else {
					GameScreen.board.player.turnDir = 0;
				}
			}
		}
		// Forced calls pass (0, 0), so they also set lastY to 0 for the next drag comparison.
		lastY = y;
		return true;
	}

	// handle touch release
	@Override
	public boolean b(int x, int y) {
		if (GameScreen.paused) {
			if (upperButton) {
				if (FingerboardGame.sounds.soundEnabled)
					FingerboardGame.sounds.tapSound.a(0.5f);
				GameScreen.pauseChoice = 1;
				GameScreen.finished = true;
			} else if (middleButton) {
				if (FingerboardGame.sounds.soundEnabled)
					FingerboardGame.sounds.tapSound.a(0.5f);
				GameScreen.pauseChoice = 2;
				GameScreen.finished = true;
				if (GameScreen.countdown != null)
					GameScreen.countdown.clear();
			} else if (lowerButton) {
				if (FingerboardGame.sounds.soundEnabled)
					FingerboardGame.sounds.tapSound.a(0.5f);
				GameScreen.pauseChoice = 0;
				// Same path as the back key, so the lower button unpauses.
				a(4);
			}
			upperButton = false;
			middleButton = false;
			lowerButton = false;
		}
		if (pauseRequested) {
			TouchInputHandler.togglePause();
			pauseRequested = false;
		}
		// Lifting a third or later finger only lowers the count and leaves both stored touches
		// alone.
		if (pointerCount > 2) {
			pointerCount--;
			return true;
		}
		// Guard stops the count going negative for presses that were never counted.
		if (pointerCount > 0)
			pointerCount--;
		if (pointerCount == 0)
			firstTouch.a(0, 0);
		else
			secondTouch.a(0, 0);
		if (zoomRequested) {
			zoomToggled = true;
			// Toggles 1 and 2.5; any other zoom goes to 1.
			GameScreen.board.zoom = GameScreen.board.zoom == 1f ? 2.5f : 1f;
			zoomRequested = false;
		}
		GameScreen.board.player.turnDir = 0;
		GameScreen.board.player.leftHeld = false;
		GameScreen.board.player.rightHeld = false;
		GameScreen.board.player.swingDir = 0;
		if (GameScreen.board.zoom == 1f) {
			// Lifting one of two fingers while turning records the time and position where the
			// swipe starts.
			if (pointerCount == 1 && GameScreen.board.player.held) {
				GameScreen.board.player.turnDir = 0;
				GameScreen.board.player.held = false;
				this.liftTime = com.badlogic.gdx.g.a.a().f();
				this.liftX = x;
				this.liftY = y;
			} else if (pointerCount == 0 && GameScreen.board.player.rolling && !GameScreen.board.player.inTrick && !GameScreen.board.player.falling && this.liftX > 0 && this.chargeTime > 0) {
				// A start beside the quarter lines does a kickflip up or down, or an ollie. The side it came from
				// sets the direction.
				boolean fromLeft = this.liftX < GameScreen.board.player.boardLeftQuarter;
				if (fromLeft || this.liftX >= GameScreen.board.player.boardRightQuarter) {
					if (this.liftY < GameScreen.board.player.boardBottomQuarter) {
						GameScreen.board.player.startKickflip(true, !fromLeft);
					} else if (this.liftY > GameScreen.board.player.boardTopQuarter) {
						GameScreen.board.player.startKickflip(false, !fromLeft);
					} else {
						GameScreen.board.player.startOllie(!fromLeft);
					}
				} else if (this.liftX >= GameScreen.board.player.boardLeftQuarter && (this.liftY < GameScreen.board.player.boardBottomQuarter || this.liftY > GameScreen.board.player.boardTopQuarter)) {
					if (this.liftX > GameScreen.board.player.boardRightThird && this.liftX < GameScreen.board.player.boardRightQuarter || this.liftX < GameScreen.board.player.boardLeftThird && this.liftX > GameScreen.board.player.boardLeftQuarter)
						GameScreen.board.player.startKickflip(this.liftY < GameScreen.board.player.boardBottomQuarter, !fromLeft);
					GameScreen.board.player.startShuvit(this.liftY < GameScreen.board.player.boardBottomQuarter, this.liftX >= x);
				}
				if (GameScreen.board.player.inTrick && FingerboardGame.sounds.soundEnabled && !GameScreen.board.player.falling)
					FingerboardGame.sounds.popSound.a(this.chargeTime / 0.65f * 10f);
			}
		}
		// With no fingers left, all swipe data is cleared so the next gesture starts empty.
		if (pointerCount == 0) {
			this.liftX = 0;
			this.liftY = 0;
			this.liftTime = 0;
			this.chargeTime = 0;
			GameScreen.board.player.held = false;
		}
		return true;
	}
}
