/*
 * Simulates and draws the player's board. The start methods set trick flags, step counts and score
 * rates. update, called each frame, advances swing, charge, trick steps, rolling, slide and speed
 * ticks, and ends a trick through tryFall, which either sets falling or lands through finishTurn
 * and resetState. render draws a shadow pass and then the board from what update leaves. Charge,
 * score, combo, pendingTurn and the practice and scoring flags are shared with GameScreen.
 */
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
 * Holds the board's move, swing and speed state, and draws the board with its shadow.
 */
public final class Fingerboard extends Bounds {
	
	public boolean rolling;
	public boolean held;
	public boolean doingKickflip;
	public boolean kickflipRight;
	public boolean noMove;
	public boolean doingShuvit;
	public boolean shuvitLeft;
	public boolean flipped;
	public boolean inTrick;
	public boolean falling;
	public boolean grinding;
	public boolean pressed;
	public boolean reversed;
	public boolean leftHeld;
	public boolean rightHeld;
	public boolean turnLocked;
	public int kickflipAngle;
	/**
	 * Milliseconds between trick steps; update compares stepTimer, also in milliseconds, against
	 * it.
	 */
	private int stepInterval;
	private int swingLimit;
	private float stepTimer;
	private float tickTimer;
	private float swingElapsed;
	/**
	 * chargeTime divided by 0.65, taken when a trick starts from zero steps; finishTurn also uses
	 * it for the landing volume.
	 */
	private float strength;
	private int scoreRate;
	public int swingDir;
	public int shuvitAngle;
	public int stepCount;
	public int edgeSteps;
	public int stepIndex;
	public int score;
	public int bonusPoints;
	public int speed;
	public int defaultDir;
	public int currentDir;
	public int lastDir;
	/**
	 * Added to speed on each tick while held or grinding below 8; a value of -1 turns into 1 once
	 * speed reaches 0.
	 */
	public byte dirStep;
	private final int baseSteps = 16;
	/**
	 * Moves only in steps of 2 between -16 and 16, so it stays even and the return toward zero
	 * stops exactly at 0.
	 */
	private int slideOffset = 0;
	private float pressOffset = 0;
	private float turnTilt = 0;
	public int turnDir = 0;
	public final h heading;
	public final g shadowOffset;
	public final h position;
	public final f screenRect;
	public final f sweepA;
	public final f sweepB;
	private float rideVolume = 0;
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
		sweepA = new f(0, 0, 0, 0);
		sweepB = new f(0, 0, 0, 0);

		// Width and height scale with g.b.g(): below 1.5 they shrink by g.b.g()/1.5, otherwise
		// they grow by 1 - 1.5/g.b.g(). Example: 1.0 gives 553 × 0.667 ≈ 369 wide; 3.0 gives 553 +
		// 276.5 = 829.5.
		if (com.badlogic.gdx.g.b.g() < 1.5) {
			screenRect.c *= com.badlogic.gdx.g.b.g()/1.5F;
			screenRect.d *= com.badlogic.gdx.g.b.g()/1.5F;
		} else {
			screenRect.c += screenRect.c*(1.0 - 1.5/com.badlogic.gdx.g.b.g());
			screenRect.d += screenRect.d*(1.0 - 1.5/com.badlogic.gdx.g.b.g());
		}
	    // The quarter and third lines below derive from the final a, b, c and d, so centring must
	    // come after the scaling.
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
		// -1 when diff equals isReversed, else 1. Example: diff true with isReversed false gives
		// 1. swingElapsed restarts so update runs the full limit.
		swingDir = (diff ? isReversed : !isReversed) ? -1 : 1;
	}
	
	public final void reverseHeading() {
		// Adds 180 while the sine is non-negative and subtracts it otherwise, which keeps the sum
		// within 0 to 360. Example: 225 becomes 45, and 45 becomes 225.
		angleDeg = angleDeg + (heading.b >= 0 ? 180 : -180);
		if (angleDeg >= 360) {
			angleDeg = 0;
		} else if (angleDeg < 0) {
			angleDeg += 360;
		}
		heading.a = (float)Math.cos(Math.toRadians(angleDeg));
		heading.b = (float)Math.sin(Math.toRadians(angleDeg));
	}
	
	public final void startOllie(boolean rev) {
		reversed = rev;
		inTrick = true;
		// stepInterval accumulates here, whereas the kickflip and the shuvit set it to 30. stepCount is set only
		// when it is 0, so a chained move keeps its count.
		stepInterval += 40;
		// scoreRate and bonusPoints add up across chained tricks until resetState clears them.
		scoreRate += 2;
		bonusPoints += 15;
		if (stepCount == 0) {
			// update caps chargeTime at 0.65 while charging, so a full charge gives strength 1.
			strength = GameScreen.input.chargeTime / 0.65F;
			// speed / 8 is integer division. Example: speed 8 with a full 0.65 charge gives 16 +
			// 32 = 48 steps. No charge at speed 0 clamps to 8.
			stepCount = speed / 8 * baseSteps + (int)((strength * baseSteps) * 2);
			if (stepCount <= baseSteps / 2) {
				stepCount = baseSteps / 2;
			}
		}
	}
	
	public final void startKickflip(boolean right, boolean rev) {
		reversed = rev;
		// Clearing noMove also turns on the 8-per-step term for the first 4 steps in
		// drawFingerboard.
		noMove = false;
		doingKickflip = true;
		kickflipRight = right;
		inTrick = true;
		stepInterval = 30;
		scoreRate += 6;
		bonusPoints += 30;
		if (stepCount == 0) {
			strength = GameScreen.input.chargeTime / 0.65F;
			stepCount = speed / 8 * baseSteps + (int)((strength * baseSteps) * 2);
			if (stepCount <= baseSteps / 2) {
				stepCount = baseSteps / 2;
			}
		}
	}
	
	public final void startShuvit(boolean left, boolean rev) {
		reversed = rev;
		shuvitLeft = left;
		doingShuvit = true;
		inTrick = true;
		stepInterval = 30;
		// Compared before any new count is set, so only a chain already at 16 steps earns 6 and
		// 30; a fresh shuvit has stepCount 0 and earns 3 and 15.
		scoreRate += (stepCount == baseSteps) ? 6 : 3;
		bonusPoints += (stepCount == baseSteps) ? 30 : 15;
		if (stepCount == 0) {
			// Any charge above 0.026 s (0.04 × 0.65) selects the 15-step shuvit.
			strength = GameScreen.input.chargeTime / 0.65F;
			// 16 steps at 22° reach 352°, while 15 steps at 180/15 = 12° reach exactly 180°. That
			// is why resetState flips only the 15-step shuvit.
			stepCount = (strength > 0.04F) ? 15 : baseSteps;
		}
	}
	
	public final void tryFall() {
		if (!grinding && !falling) {
			// Landing needs kickflipAngle, in size, of 0, 300 to 400, or at least 660, and
			// shuvitAngle of 0 or at least 160. Example: an 8-step kickflip gains 40 + 45 + 75 =
			// 160 and falls; a 48-step one gains 320 + 225 + 425 = 970 and lands.
			if ((Math.abs(kickflipAngle) > 400 && Math.abs(kickflipAngle) < 660) || 
				(Math.abs(kickflipAngle) > 0 && Math.abs(kickflipAngle) < 300) || 
				(Math.abs(shuvitAngle) > 0 && Math.abs(shuvitAngle) < 160)) {
				// The pending score is dropped; update clears falling and resets the move state
				// once speed reaches 0.
				falling = true;
				held = false;
				score = 0;
			} else {
				finishTurn();
			}
		}
	}
	
	public final void finishTurn() {
		if (FingerboardGame.sounds.soundEnabled && !grinding) {
			// Example: strength 0.05 plays at 0.6; anything above 0.1 plays at 1.0.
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
		if (doingShuvit || shuvitLeft) {
			if (stepCount != baseSteps) {
				flipped = !flipped;
			}
		}
		// falling, grinding, held, speed, the heading and slide fields, and flipped apart from the
		// toggle above are left as they are.
		position.b = 0;
		score = 0;
		scoreRate = 0;
		bonusPoints = 0;
		stepCount = 0;
		stepIndex = 0;
		stepTimer = 0;
		stepInterval = 0;
		kickflipAngle = 0;
		shuvitAngle = 0;
		turnDir = 0;
		doingKickflip = false;
		kickflipRight = false;
		noMove = false;
		doingShuvit = false;
		shuvitLeft = false;
		inTrick = false;
		reversed = false;
	}
	
	/**
	 * delta is scaled by 1000 before it is compared with stepInterval, swingLimit and the 240/60 tick
	 * limits.
	 */
	public final void update(float delta) {
		// Update swing rotation
		if (swingDir != 0) {
			// Only swing when no trick is under way
			if (!inTrick && !falling && !grinding) {
				// pendingTurn is a running total that tiltDeg subtracts each frame, so tilt turns
				// faster the longer a swing runs. Example: with pendingTurn at 0 and swingDir 1,
				// three frames take tiltDeg down 1 + 2 + 3 = 6 while angleDeg drops 3.
				GameScreen.board.pendingTurn += swingDir;
				angleDeg -= swingDir;
				if (angleDeg >= 360) {
					angleDeg = 0;
				} else if (angleDeg < 0) {
					angleDeg += 360;
				}
				tiltDeg -= GameScreen.board.pendingTurn;
				// tiltDeg resets to 0 at ±360 rather than wrapping, because pendingTurn can move it
				// several degrees per frame.
				if (tiltDeg >= 360 || tiltDeg <= -360) {
					tiltDeg = 0;
				}
				heading.a = (float)Math.cos(Math.toRadians(angleDeg));
				heading.b = (float)Math.sin(Math.toRadians(angleDeg));
				swingElapsed += 1000 * delta;
				if (swingElapsed > swingLimit || held) {
					swingDir = 0;
					swingElapsed = 0;
				}
			} else {
				// A trick, fall or grind cancels the swing outright rather than pausing it.
				swingDir = 0;
			}
		}
		
		// Charge the input strength
		if (GameScreen.input.liftTime > 0 && GameScreen.input.chargeTime < 0.65F) {
			GameScreen.input.chargeTime += delta;
			if (GameScreen.input.chargeTime > 0.65F) {
				GameScreen.input.chargeTime = 0.65F;
			}
		}
		
		// Update move behavior
		if (inTrick) {
			stepTimer += 1000 * delta;
			if (stepTimer > stepInterval) {
				// Steps stop counting while the board's player is grinding, so a grind holds the
				// trick at its current step.
				if (!GameScreen.board.player.grinding) {
					stepIndex++;
				}
				// Recomputed each step; it marks the first and last thirds of the trick. Example:
				// 48 steps give 16.
				edgeSteps = stepCount / 3;

				if (!falling) {
	                float factor = 10 + stepTimer / 10;
	                float modifier = grinding ? 0.75f : 1.0f;
	                float speedFactor = speed / 8F;
	                // Example: scoreRate 2 with stepTimer 40 at speed 8 adds round(2 × 14 × 1) =
	                // 28.
	                score += Math.round(modifier * scoreRate * factor * speedFactor);

					if (!grinding) {
						if (doingKickflip) {
							if (stepIndex <= edgeSteps) {
								kickflipAngle += kickflipRight ? 20 : -20;
							} else if (stepIndex >= stepCount - edgeSteps) {
								kickflipAngle += kickflipRight ? 25 : -25;
							} else {
								kickflipAngle += kickflipRight ? 15 : -15;
							}
						}
		                if (doingShuvit) {
		                    if (stepCount == baseSteps) {
		                        shuvitAngle = !shuvitLeft ? stepIndex * 22 : -(stepIndex * 22);
		                    } else {
		                        // Integer division: a chained count of 48 gives 3 per step and
		                        // ends at 144, inside tryFall's fall band.
		                        shuvitAngle = !shuvitLeft ? stepIndex * (180 / stepCount) : -(stepIndex * (180 / stepCount));
		                    }
		                }
					}
				}
                // The fall check runs once, when the step count is reached. A grinding board gets
                // no step motion.
                if (grinding || stepIndex >= stepCount) {
                    if (stepIndex >= stepCount && !falling) {
                        tryFall();
                    }
                } else {
                    // Height climbs 2 per step through the first third and 1 in the middle, then
                    // drops 3 per step in the last third. Example: 48 steps rise to 47, then fall
                    // to -1 by step 47.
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
				// stepTimer resets only after a step, so stepInterval acts as the interval per step.
				stepTimer = 0;
			}
		} else {
            if (grinding) {
            	position.b = 2;
                // Example: delta 0.016 at speed 8 adds round(1.16 × 3 × 1) = 3 per frame.
                score += Math.round((1 + delta * 10) * 3 * (speed / 8F));
            } else if (!falling) {
                position.b = 0;
                if (rolling) {
                	if (rightHeld && slideOffset < 16) {
                		slideOffset += 2;
                	} else if (leftHeld && slideOffset > -16) {
                		slideOffset -= 2;
                	}	
					if (turnDir != 0) {
						if (!turnLocked) {
							// Tilt builds by 1.25 per frame and stops at 10 after 8 frames; it
							// snaps back to 0 once turnDir is 0.
							if (turnTilt < 10) {
								turnTilt += 1.25F;
							}
							if (turnDir == 1) {
								// currentDir 0 inverts the turn sense, so turnDir 1 then raises
								// angleDeg instead of lowering it.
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
        if (pressed && rolling) {
            // Press depth moves 0.5 per frame between 0 and 3.5, 7 frames each way, and only while
            // rolling.
            if (pressOffset < 3.5F) {
            	pressOffset += 0.5F;
            }
        } else if (rolling && pressOffset > 0) {
        	pressOffset -= 0.5F;
        }
		if (turnDir == 0 && turnTilt > 0) {
			turnTilt = 0;
		}

        // Update speed
        tickTimer += 1000 * delta;
		// A tick occurs every 240 ms while playing, and every 60 ms when held or grinding.
		if (tickTimer > ((!held && !grinding) ? 240 : 60)) {
			tickTimer = 0;
			// While playing, speed drops by 1 per tick, or by 2 while falling. At 0, any fall ends
			// and the move state is cleared. Otherwise speed moves by dirStep, floored at 0.
			if ((!held && !grinding) || speed < 0 || speed >= 8) {
				if (!held && !grinding) {
					if (speed > 0) {
						speed--;
						if (speed > 0) {
							if (falling) {
								speed--;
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
				speed += dirStep;
				if (speed < 0) {
					speed = 0;
				}
			}
			// Runs on every tick after the speed step: a braking dirStep of -1 that reaches 0
			// becomes 1, restores defaultDir and turns the heading 180 degrees.
			if (dirStep == -1) {
				if (speed == 0) {
					dirStep = 1;
					currentDir = defaultDir;
					lastDir = defaultDir;
					reverseHeading();
				}
			}
		}
		rolling = speed <= 0 ? false : true;

        // Scale the rolling effect by the current speed
        if (inTrick || falling || grinding) {
        	rideVolume = 0;
        	FingerboardGame.sounds.rideSound.a(FingerboardGame.sounds.rideSoundId, rideVolume);
        } else {
        	if (speed != 8) {
        		// Example: speed 4 gives 0.1. At speed 8 the effect keeps its previous value.
        		rideVolume = ((speed / 8F) / 10F) * 2;
        		FingerboardGame.sounds.rideSound.a(FingerboardGame.sounds.rideSoundId, rideVolume);
        	}
        }
	}
	
	public final void render(c gl) {
		// Fingerboard shadow
		gl.glEnable(2884);
		gl.glEnable(2929);
		gl.glEnable(3042);
		gl.glBlendFunc(770, 771);
		gl.a(0, 0, 0, 0.25F);
		gl.b();
		// The offset is 0.015 per degree of the player's |tiltDeg| away from 90 or 270, with signs
		// set by quadrant. Example: 45 gives 0.675 and -0.675. A tilt of 0 matches no band, so the
		// last offset, initially (-1, 0), stays.
		int absTilt = Math.abs(GameScreen.board.player.tiltDeg);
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
		gl.a(shadowOffset.e, 0, shadowOffset.f);
		drawFingerboard(gl, true);
		gl.a();
		gl.glDisable(3042);
		gl.glEnable(3553);
		gl.a(1, 1, 1, 1);
		
		// Fingerboard
		drawFingerboard(gl, false);
		gl.glDisable(2884);
		gl.glDisable(2929);
	}
	
	private void drawFingerboard(c gl, boolean isShadow) {
		if (!isShadow) {
			gl.glActiveTexture(33984);
			gl.glEnable(3553);
			boardTexture.a();
		}
		gl.b();
		if (isShadow) {
			// The shadow height is always the negated board height minus 2.25: grinding 5.5
			// against -7.75, falling 4.5 against -6.75. Example: position.b 10 with pressOffset
			// 3.5 gives 13.5 and -15.75.
			gl.a(position.a, (grinding ? -7.75F : (falling ? -6.75F : -(position.b + pressOffset) - 2.25F)), position.c);
		} else {
			gl.a(position.a, (grinding ? 5.5F  : (falling ? 4.5F : position.b + pressOffset)), position.c);
		}
		if (!inTrick) {
			// Outside a trick the first match wins: slideOffset when moving or with no pointer
			// down, then a fixed 24 for a held side, then turnTilt.
			if (slideOffset != 0 && (speed > 0 || GameScreen.input.pointerCount == 0)) {
		     	gl.b(slideOffset * -1, 0, 0, 1);
		    } else {
				if (rightHeld || leftHeld) {
		            gl.b(rightHeld ? -24 : 24, 0, 0, 1);
		    	} else {
					if (turnDir != 0) {
						gl.b((turnDir == 1 ? -turnTilt : turnTilt), 1, 0, 0);
					}
				}
		    }
			if (flipped) {
				gl.b(180, 0, 1, 0);
			}
		} else if (inTrick) {
			if (!noMove) {
				// The first 4 steps add 8 per step, reaching 32, with the sign set by reversed.
				if (stepIndex <= 4) {
					gl.b((reversed ? -8 : 8) * stepIndex, 0, 0, 1);
				}
			}
			if (reversed) {
				gl.b(flipped ? -shuvitAngle + 180 : -shuvitAngle, 0, 1, 0);
			} else {
				gl.b(flipped ? shuvitAngle + 180 : shuvitAngle, 0, 1, 0);
			}
			// noMove selects which axis the kickflip turns about.
			gl.b(flipped ? -kickflipAngle : kickflipAngle, (noMove ? 0 : 1), 0, (noMove ? 1 : 0));
		}
		fingerboardModel.f();
		gl.a();
		if (!isShadow) {
			gl.glDisable(3553);
		}
	}
}
