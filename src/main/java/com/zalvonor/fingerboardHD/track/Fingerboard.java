package com.zalvonor.fingerboardHD.track;

import com.badlogic.gdx.graphics.c;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.h;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;

/**
 * Holds the board's move, swing and level state, and draws the board with its shadow.
 */
public final class Fingerboard extends Bounds {
	
	public boolean active;
	public boolean stopped;
	public boolean spinning;
	public boolean spinRight;
	public boolean noMove;
	public boolean dragging;
	public boolean dragLeft;
	public boolean flipped;
	public boolean moving;
	public boolean falling;
	public boolean finished;
	public boolean pressed;
	public boolean reversed;
	public boolean leftHeld;
	public boolean rightHeld;
	public boolean turnLocked;
	public int swingAngle;
	private int holdTime;
	private int swingLimit;
	private float stepTimer;
	private float tickTimer;
	private float swingElapsed;
	private float strength;
	private int pulseCount;
	public int swingDir;
	public int spinAngle;
	public int stepCount;
	public int edgeSteps;
	public int stepIndex;
	public int score;
	public int bonusPoints;
	public int level;
	public int defaultDir;
	public int currentDir;
	public int lastDir;
	public byte dirStep;
	private final int minSpeed = 16;
	private final int maxSpeed = -16;
	private final float gapSize = 3.5F;
	private final float flipSize = 10.0F;
	private final float slideSize = 2.25F;
	private int slideOffset = 0;
	private float pressOffset = 0;
	private float turnTilt = 0;
	public int turnDir = 0;
	public final h heading;
	public final g shadowOffset;
	public final h position;
	public final f screenRect;
	public final f touchArea;
	public final f dragArea;
	private float shakeTimer = 0;
	private final float minScale = 0.1F;
	public final float boardLeftQuarter;
	public final float boardLeftThird;
	public final float boardRightThird;
	public final float boardRightQuarter;
	public final float boardBottomQuarter;
	public final float boardTopQuarter;
	private q boardTexture;
	public int angleDeg;
	public int tiltDeg;
	private com.badlogic.gdx.graphics.h fingerboardModel;

	public Fingerboard() {
		heading = new h();
		shadowOffset = new g(-1, 0);
		position = new h();
		screenRect = new f(132F, 173F, 553F, 135F);
		touchArea = new f(0, 0, 0, 0);
		dragArea = new f(0, 0, 0, 0);

		// Example: g() = 2.0 grows the 553 width by 25% to 691.25, while g() = 1.0 shrinks it to
		// about 368.7.
		if (com.badlogic.gdx.g.b.g() < 1.5) {
			screenRect.c *= com.badlogic.gdx.g.b.g()/1.5F;
			screenRect.d *= com.badlogic.gdx.g.b.g()/1.5F;
		} else {
			screenRect.c += screenRect.c*(1.0 - 1.5/com.badlogic.gdx.g.b.g());
			screenRect.d += screenRect.d*(1.0 - 1.5/com.badlogic.gdx.g.b.g());
		}
	    // Centres the rect on the d() by e() extent after sizing.
	    screenRect.a = com.badlogic.gdx.g.b.d()/2F-screenRect.c/2F;
	    screenRect.b = com.badlogic.gdx.g.b.e()/2F-screenRect.d/2F;
	    boardLeftQuarter = screenRect.a+screenRect.c/4F;
	    boardLeftThird = screenRect.a+screenRect.c/3F;
	    boardRightThird = screenRect.a+screenRect.c-screenRect.c/3F;
	    boardRightQuarter = screenRect.a+screenRect.c-screenRect.c/4F;
	    boardBottomQuarter = screenRect.b+screenRect.d/4F;
	    boardTopQuarter = screenRect.b+screenRect.d-screenRect.d/4F;
		boardTexture = (q)FingerboardGame.assets.a(GameScreen.prefs.b("board"), q.class);
		boardTexture.a(s.Linear, s.Linear);
		angleDeg = 225;
		tiltDeg = 225;
		heading.a = (float)Math.cos(Math.toRadians(angleDeg));
		heading.b = (float)Math.sin(Math.toRadians(angleDeg));
		try {
			fingerboardModel = (com.badlogic.gdx.graphics.h)FingerboardGame.assets.a("data/fingerboard.obj", com.badlogic.gdx.graphics.h.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void setSwing(boolean diff, boolean isReversed, int limit) {
		swingLimit = limit;
		swingElapsed = 0;
		// The result is -1 when diff equals isReversed, and 1 otherwise.
		swingDir = (diff ? isReversed : !isReversed) ? -1 : 1;
	}
	
	public final void reverseHeading() {
		// The sign follows heading.b, so the result stays near [0, 360). A result of 360 snaps to
		// 0 instead of wrapping.
		angleDeg = angleDeg + (heading.b >= 0 ? 180 : -180);
		if (angleDeg >= 360) {
			angleDeg = 0;
		} else if (angleDeg < 0) {
			angleDeg += 360;
		}
		heading.a = (float)Math.cos(Math.toRadians(angleDeg));
		heading.b = (float)Math.sin(Math.toRadians(angleDeg));
	}
	
	public final void startFlick(boolean rev) {
		reversed = rev;
		moving = true;
		// holdTime accumulates here, whereas slide and drag set it to 30. stepCount is set only
		// when it is 0, so a chained move keeps its count.
		holdTime += 40;
		pulseCount += 2;
		bonusPoints += 15;
		if (stepCount == 0) {
			strength = GameScreen.input.touchDistance / 0.65F;
			// level / 8 is integer division. Example: level 8 with a full 0.65 charge gives 16 +
			// 32 = 48 steps. No charge at level 0 clamps to 8.
			stepCount = level / 8 * minSpeed + (int)((strength * minSpeed) * 2);
			if (stepCount <= minSpeed / 2) {
				stepCount = minSpeed / 2;
			}
		}
	}
	
	public final void startSlide(boolean right, boolean rev) {
		reversed = rev;
		noMove = false;
		spinning = true;
		spinRight = right;
		moving = true;
		holdTime = 30;
		pulseCount += 6;
		bonusPoints += 30;
		if (stepCount == 0) {
			strength = GameScreen.input.touchDistance / 0.65F;
			stepCount = level / 8 * minSpeed + (int)((strength * minSpeed) * 2);
			if (stepCount <= minSpeed / 2) {
				stepCount = minSpeed / 2;
			}
		}
	}
	
	public final void startDrag(boolean left, boolean rev) {
		reversed = rev;
		dragLeft = left;
		dragging = true;
		moving = true;
		holdTime = 30;
		pulseCount += (stepCount == 16) ? 6 : 3;
		bonusPoints += (stepCount == 16) ? 30 : 15;
		if (stepCount == 0) {
			strength = GameScreen.input.touchDistance / 0.65F;
			// 16 steps at 22° reach 352°, while 15 steps at 180/15 = 12° reach exactly 180°. That
			// is why resetState flips only the 15-step drag.
			stepCount = (strength > 0.04F) ? 15 : minSpeed;
		}
	}
	
	public final void tryFall() {
		if (!finished && !falling) {
			// An angle of exactly 0 counts as a landing. Only the listed nonzero windows start a
			// fall.
			if ((Math.abs(swingAngle) > 400 && Math.abs(swingAngle) < 660) || 
				(Math.abs(swingAngle) > 0 && Math.abs(swingAngle) < 300) || 
				(Math.abs(spinAngle) > 0 && Math.abs(spinAngle) < 160)) {
				falling = true;
				stopped = false;
				score = 0;
			} else {
				finishTurn();
			}
		}
	}
	
	public final void finishTurn() {
		if (FingerboardGame.sounds.soundEnabled && !finished) {
			// Example: a strength of 0.05 gives 0.6, and anything above 0.1 gives 1.0.
			FingerboardGame.sounds.landSound.a(strength > 0.1 ? 1.0F : strength * 12.0F);
		}
		// Score goes to the total only while scoring and outside practice. bonusPoints go to combo only
		// when the score is above 100.
		if (!GameScreen.scoringDisabled && !GameScreen.practiceMode) {
			GameScreen.board.score += score;
			if (score > 100) {
				GameScreen.board.combo += bonusPoints;
			}
		} else if (GameScreen.practiceMode) {
			GameScreen.reset();
		}
		resetState();
	}
	
	private void resetState() {
		if (dragging || dragLeft) {
			if (stepCount != 16) {
				flipped = !flipped;
			}
		}
		position.b = 0;
		score = 0;
		pulseCount = 0;
		bonusPoints = 0;
		stepCount = 0;
		stepIndex = 0;
		stepTimer = 0;
		holdTime = 0;
		swingAngle = 0;
		spinAngle = 0;
		turnDir = 0;
		spinning = false;
		spinRight = false;
		noMove = false;
		dragging = false;
		dragLeft = false;
		moving = false;
		reversed = false;
	}
	
	/**
	 * delta is scaled by 1000 before it is compared with holdTime, swingLimit and the 240/60 tick
	 * limits.
	 */
	public final void update(float delta) {
		// Update swing rotation
		if (swingDir != 0) {
			// Only swing when not controlled moving
			if (!moving && !falling && !finished) {
				GameScreen.board.pendingTurn += swingDir;
				angleDeg -= swingDir;
				if (angleDeg >= 360) {
					angleDeg = 0;
				} else if (angleDeg < 0) {
					angleDeg += 360;
				}
				tiltDeg -= GameScreen.board.pendingTurn;
				// tiltDeg resets to 0 at ±360 rather than wrapping, because scroll can move it
				// several degrees per frame.
				if (tiltDeg >= 360 || tiltDeg <= -360) {
					tiltDeg = 0;
				}
				heading.a = (float)Math.cos(Math.toRadians(angleDeg));
				heading.b = (float)Math.sin(Math.toRadians(angleDeg));
				swingElapsed += 1000 * delta;
				if (swingElapsed > swingLimit || stopped) {
					swingDir = 0;
					swingElapsed = 0;
				}
			} else {
				swingDir = 0;
			}
		}
		
		// Charge the input strength
		if (GameScreen.input.touchTime > 0 && GameScreen.input.touchDistance < 0.65F) {
			GameScreen.input.touchDistance += delta;
			if (GameScreen.input.touchDistance > 0.65F) {
				GameScreen.input.touchDistance = 0.65F;
			}
		}
		
		// Update move behavior
		if (moving) {
			stepTimer += 1000 * delta;
			if (stepTimer > holdTime) {
				if (!GameScreen.board.player.finished) {
					stepIndex++;
				}
				// Example: 48 steps gives edgeSteps = 16. Steps 1 to 16 rise by 2, the middle
				// steps by 1, and steps 32 onward drop by 3.
				edgeSteps = stepCount / 3;

				if (!falling) {
	                int startScore = score;
	                float factor = 10 + stepTimer / 10;
	                float pulseAmount = pulseCount;
	                float modifier = finished ? 0.75f : 1.0f;
	                float levelFactor = level / 8F;
	                // Example: pulseCount 2 with stepTimer 40 at level 8 adds round(2 × 14 × 1) =
	                // 28.
	                int scoreIncrease = Math.round(modifier * pulseAmount * factor * levelFactor);
	                score = startScore + scoreIncrease;

					if (!finished) {
						if (spinning) {
							if (stepIndex <= edgeSteps) {
								swingAngle += spinRight ? 20 : -20;
							} else if (stepIndex >= stepCount - edgeSteps) {
								swingAngle += spinRight ? 25 : -25;
							} else {
								swingAngle += spinRight ? 15 : -15;
							}
						}
		                if (dragging) {
		                    if (stepCount == 16) {
		                        spinAngle = !dragLeft ? stepIndex * 22 : -(stepIndex * 22);
		                    } else {
		                        spinAngle = !dragLeft ? stepIndex * (180 / stepCount) : -(stepIndex * (180 / stepCount));
		                    }
		                }
					}
				}
                // The fall check runs once, when the step count is reached. A finished board gets
                // no step motion.
                if (finished || stepIndex >= stepCount) {
                    if (stepIndex >= stepCount && !falling) {
                        tryFall();
                    }
                } else {
                    if (falling || stepIndex > edgeSteps) {
                        if (stepIndex >= stepCount - edgeSteps) {
                            position.b -= 3;
                        } else if (!falling) {
                            position.b += 1;
                        }
                    } else {
                        position.b += 2;
                    }
                }
				// stepTimer resets only after a step, so holdTime acts as the interval per step.
				stepTimer = 0;
			}
		} else {
            if (finished) {
            	position.b = 2;
                score += Math.round((1 + delta * 10) * 3 * (level / 8F));
            } else if (!falling) {
                position.b = 0;
                if (active) {
                	// slideOffset moves in steps of 2 within ±16 and starts at 0. It therefore
                	// stays even and returns exactly to 0 when released.
                	if (rightHeld && slideOffset < 16) {
                		slideOffset += 2;
                	} else if (leftHeld && slideOffset > -16) {
                		slideOffset -= 2;
                	}	
					if (turnDir != 0) {
						if (!turnLocked) {
							if (turnTilt < 10) {
								turnTilt += 1.25F;
							}
							if (turnDir == 1) {
								GameScreen.board.pendingTurn += (currentDir == 0 ? -1 : 1);
								angleDeg -= currentDir == 0 ? -1 : 1;
							}else if (turnDir == -1) {
								GameScreen.board.pendingTurn += (currentDir == 0 ? 1 : -1);
								angleDeg -= currentDir == 0 ? 1 : -1;
							}
							if (angleDeg >= 360) {
								angleDeg = 0;
							} else if (angleDeg < 0) {
								angleDeg += 360;
							}
							if (turnDir != 0) {
								tiltDeg -= GameScreen.board.pendingTurn;
								if (tiltDeg >= 360 || tiltDeg <= -360) {
									tiltDeg = 0;
								}
								heading.a = (float)Math.cos(Math.toRadians(angleDeg));
								heading.b = (float)Math.sin(Math.toRadians(angleDeg));
							}
						}
					}
                }
                if (!rightHeld && !leftHeld && slideOffset != 0) {
                	if (slideOffset > 0) {
                		slideOffset -= 2;
                	} else if (slideOffset < 0) {
                		slideOffset += 2;
                	}
                }
            }
        }
		
        // Update press offset
        if (pressed && active) {
            if (pressOffset < 3.5F) {
            	pressOffset += 0.5F;
            }
        } else if (active && pressOffset > 0) {
        	pressOffset -= 0.5F;
        }
		if (turnDir == 0 && turnTilt > 0) {
			turnTilt = 0;
		}

        // Update level behavior
        tickTimer += 1000 * delta;
		// A tick occurs every 240 ms while playing, and every 60 ms when stopped or finished.
		if (tickTimer > ((!stopped && !finished) ? 240 : 60)) {
			tickTimer = 0;
			// While playing, level drops by 1 per tick, or by 2 while falling. At 0, any fall ends
			// and the move state is cleared. Otherwise level moves by dirStep, floored at 0.
			if ((!stopped && !finished) || level < 0 || level >= 8) {
				if (!stopped && !finished) {
					if (level > 0) {
						level--;
						if (level > 0) {
							if (falling) {
								level--;
							}
						}
					} else {
						if (currentDir != -1 && !rightHeld && !leftHeld) {
							currentDir = -1;
						}
						if (falling) {
							falling = false;
							resetState();
							if (GameScreen.practiceMode) {
								GameScreen.reset();
							}
						}
					}
				}
			} else {
				level += dirStep;
				if (level < 0) {
					level = 0;
				}
			}
			// Once the count-down reaches 0, counting turns upward, the default direction is
			// restored and the heading reverses.
			if (dirStep == -1) {
				if (level == 0) {
					dirStep = 1;
					currentDir = defaultDir;
					lastDir = defaultDir;
					reverseHeading();
				}
			}
		}
		active = level <= 0 ? false : true;

        // Scale the rolling effect by the current level
        if (moving || falling || finished) {
        	shakeTimer = 0;
        	FingerboardGame.sounds.rideSound.a(FingerboardGame.sounds.currentSoundId, shakeTimer);
        } else {
        	if (level != 8) {
        		// Example: level 4 gives 0.1. At level 8 the effect keeps its previous value.
        		shakeTimer = ((level / 8F) / 10F) * 2;
        		FingerboardGame.sounds.rideSound.a(FingerboardGame.sounds.currentSoundId, shakeTimer);
        	}
        }
	}
	
	public final void render(c batch) {
		// Fingerboard shadow
		batch.glEnable(2884);
		batch.glEnable(2929);
		batch.glEnable(3042);
		batch.glBlendFunc(770, 771);
		batch.a(0, 0, 0, 0.25F);
		batch.b();
		int absTilt = Math.abs(GameScreen.board.player.tiltDeg);
		// The offset is zero at 90° and 270° and reaches 1.35 at 180° and 360°. absTilt 0 matches
		// no branch, so the last offset is kept.
		if (absTilt > 0 && absTilt <= 90) {
			shadowOffset.e = (90 - absTilt) * 0.015F;
			shadowOffset.f = (90 - absTilt) * -0.015F;
		} else if (absTilt > 90 && absTilt <= 180) {
			shadowOffset.e = (absTilt - 90) * -0.015F;
			shadowOffset.f = (absTilt - 90) * 0.015F;
		} else if (absTilt > 180 && absTilt <= 270) {
			shadowOffset.e = (270 - absTilt) * -0.015F;
			shadowOffset.f = (270 - absTilt) * 0.015F;
		} else if (absTilt > 270 && absTilt <= 360) {
			shadowOffset.e = (absTilt - 270) * 0.015F;
			shadowOffset.f = (absTilt - 270) * -0.015F;
		}
		batch.a(shadowOffset.e, 0, shadowOffset.f);
		drawFingerboard(batch, true);
		batch.a();
		batch.glDisable(3042);
		batch.glEnable(3553);
		batch.a(1, 1, 1, 1);
		
		// Fingerboard
		drawFingerboard(batch, false);
		batch.glDisable(2884);
		batch.glDisable(2929);
	}
	
	private void drawFingerboard(c batch, boolean isShadow) {
		if (!isShadow) {
			batch.glActiveTexture(33984);
			batch.glEnable(3553);
			boardTexture.a();
		}
		batch.b();
		if (isShadow) {
			// The shadow mirrors the board height downward, 2.25 lower: 5.5 maps to -7.75 and 4.5
			// maps to -6.75.
			batch.a(position.a, (finished ? -7.75F : (falling ? -6.75F : -(position.b + pressOffset) - 2.25F)), position.c);
		} else {
			batch.a(position.a, (finished ? 5.5F  : (falling ? 4.5F : position.b + pressOffset)), position.c);
		}
		if (!moving) {
			if (slideOffset != 0 && (level > 0 || GameScreen.input.pointerCount == 0)) {
		     	batch.b(slideOffset * -1, 0, 0, 1);
		    } else {
				if (rightHeld || leftHeld) {
		            batch.b(rightHeld ? -24 : 24, 0, 0, 1);
		    	} else {
					if (turnDir != 0) {
						batch.b((turnDir == 1 ? -turnTilt : turnTilt), 1, 0, 0);
					}
				}
		    }
			if (flipped) {
				batch.b(180, 0, 1, 0);
			}
		} else if (moving) {
			if (!noMove) {
				// The roll applies only for the first 4 steps, at 8° each, up to 32°.
				if (stepIndex <= 4) {
					batch.b((reversed ? -8 : 8) * stepIndex, 0, 0, 1);
				}
			}
			if (reversed) {
				batch.b(flipped ? -spinAngle + 180 : -spinAngle, 0, 1, 0);
			} else {
				batch.b(flipped ? spinAngle + 180 : spinAngle, 0, 1, 0);
			}
			// noMove selects which axis the swing turns about.
			batch.b(flipped ? -swingAngle : swingAngle, (noMove ? 0 : 1), 0, (noMove ? 1 : 0));
		}
		fingerboardModel.f();
		batch.a();
		if (!isShadow) {
			batch.glDisable(3553);
		}
	}
}
