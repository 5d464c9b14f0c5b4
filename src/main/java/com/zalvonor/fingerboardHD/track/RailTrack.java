/*
 * Draws each visible rail and, in update, starts and ends grinds on them. A rail counts as touched
 * when player.sweepA.a is non-zero and SwipeResolver.handleSwipe returns true. When the start
 * conditions hold, touching a rail starts a grind: it adds 15 bonus points, may play sounds, saves
 * the player's angle and points the heading along the rail. When an update finds no touched rail
 * during a grind, it restores the saved angle and heading, calls finishTurn and clears the grind
 * and input flags.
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
 * Rails. screenPositions, angles, hitAreas, targetAreas and offsets are parallel lists sharing one
 * index.
 */
public final class RailTrack {
    public List<com.badlogic.gdx.math.h> screenPositions = new ArrayList<>();
    public List<com.badlogic.gdx.math.h> positions = new ArrayList<>();
    public List<Integer> angles = new ArrayList<>();
    public List<f> hitAreas = new ArrayList<>();
    public List<f> targetAreas = new ArrayList<>();
    public final List<g> offsets = new ArrayList<>();
    private h     railModel;
    private q     railTexture;
    public a     modelBounds;
    public float  modelWidth;
    public float  modelDepth;
    /**
     * Holds angleDeg from when the current grind began and is put back when the grind ends; a
     * second rail touched mid-grind cannot overwrite it, since a start needs grinding to be false.
     */
    private int   savedAngle  = 0;

    public RailTrack() {
        try {
            railModel = (h) FingerboardGame.assets.a("data/rail.obj", h.class);

            railTexture = new q(com.badlogic.gdx.g.e.b("data/metal.jpg"), n.RGB565, false);
            railTexture.a(s.Linear, s.Linear);

            modelBounds = railModel.h();
            modelWidth = modelBounds.a().a;
            modelDepth = modelBounds.a().c;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void render(c gl) {
        gl.glEnable(2929); // GL_DEPTH_TEST
        gl.glEnable(2884); // GL_CULL_FACE
        gl.glEnable(3553); // GL_TEXTURE_2D

        railTexture.a();
        // Counts hidden positions too, so i stays aligned with angles and the other lists.
        int i = 0;
        for (com.badlogic.gdx.math.h position : screenPositions) {
            if (!position.f()) {
                gl.b();
                gl.a(position.a * 40f, 0, position.c * -40f);
                int angle = angles.get(i) + GameScreen.board.angle;
                gl.b(angle, 0, 1, 0);
                railModel.f();
                gl.a();
            }
            i++;
        }

        gl.glDisable(3553);
        gl.glDisable(2884);
        gl.glDisable(2929);
    }

    public void update() {
        int i = 0;
        // Local and reset on each call; any touched rail, even mid-grind, keeps the grind going.
        int hitCount = 0;
        for (com.badlogic.gdx.math.h position : screenPositions) {
            if (!position.f()) {
                // only handle grind if currently touching
                if (GameScreen.board.player.sweepA.a != 0f
                    && SwipeResolver.handleSwipe(
                    angles.get(i),
                    hitAreas.get(i),
                    targetAreas.get(i),
                    true, false)) {
                    hitCount++;

                    // A grind starts only if none is running and, during a trick, stepIndex and
                    // stepCount differ by less than 2: step 5 of 6 passes, step 3 of 6 does not.
                    if (!GameScreen.board.player.grinding
                     && (!GameScreen.board.player.inTrick
                         || (GameScreen.board.player.inTrick
                             && Math.abs(GameScreen.board.player.stepIndex - GameScreen.board.player.stepCount) < 2))) {
                        // A kickflipAngle of 300 snaps to 270; values of exactly 270 or 320 are
                        // left as they are.
                        if (GameScreen.board.player.kickflipAngle > 270 && GameScreen.board.player.kickflipAngle < 320) {
                            GameScreen.board.player.kickflipAngle = 270;
                        }
                        GameScreen.board.player.grinding = true;
                        GameScreen.board.player.bonusPoints += 15;
                        GameScreen.board.player.dirStep = 1;

                        if (FingerboardGame.sounds.soundEnabled) {
                            // railHitSound.a gets 0.5 during a trick and 0.2 otherwise.
                            FingerboardGame.sounds.railHitSound.a(GameScreen.board.player.inTrick ? 0.5f : 0.2f);
                            FingerboardGame.sounds.grindSound.b(0.2f);
                        }

                        GameScreen.board.player.falling = false;
                        // Saved before angleDeg is overwritten below, so the end of the grind can
                        // put it back.
                        savedAngle = GameScreen.board.player.angleDeg;

                        int railAngle = angles.get(i);

                        // Aligns the heading with the rail. 90-degree rails give 0 or 180, all
                        // others 90 or 270, chosen from the board angle and currentDir. For
                        // example, railAngle 90, board angle 180 and currentDir 0 give 0.
                        if (railAngle == 90) {
                            if (GameScreen.board.angle >= 90 && GameScreen.board.angle <= 270) {
                                GameScreen.board.player.angleDeg = (GameScreen.board.player.currentDir == 0) ? 0 : 180;
                            } else {
                                GameScreen.board.player.angleDeg = (GameScreen.board.player.currentDir == 0) ? 180 : 0;
                            }
                        } else {
                            // Board angles 180 and 360 fall in this range; for example, a
                            // 45-degree rail with board angle 200 and currentDir 1 gives 90.
                            if (GameScreen.board.angle >= 180 && GameScreen.board.angle <= 360) {
                                GameScreen.board.player.angleDeg = (GameScreen.board.player.currentDir == 0) ? 270 : 90;
                            } else {
                                GameScreen.board.player.angleDeg = (GameScreen.board.player.currentDir == 0) ? 90 : 270;
                            }
                        }

                        // heading is the unit vector of angleDeg: 0 gives (1, 0) and 180 gives
                        // (-1, about 0).
                        GameScreen.board.player.heading.a = (float) Math.cos(Math.toRadians(GameScreen.board.player.angleDeg));
                        GameScreen.board.player.heading.b = (float) Math.sin(Math.toRadians(GameScreen.board.player.angleDeg));
                    }
                } else {
                    // Only rails not touched in this call get a snap offset; a touched rail keeps
                    // its last offset, whereas half ramps zero it.
                    offsets.get(i).a(
                        SwipeResolver.getSnapVector(
                            angles.get(i),
                            hitAreas.get(i),
                            targetAreas.get(i)));
                }
            }
            i++;
        }

        // no rail hit this frame: restore the heading and end the grind
        if (hitCount == 0 && GameScreen.board.player.grinding) {
            // This runs once per grind, because grinding is cleared below and the next empty call
            // skips this block.
            GameScreen.board.player.angleDeg = savedAngle;
            GameScreen.board.player.heading.a = (float) Math.cos(Math.toRadians(savedAngle));
            GameScreen.board.player.heading.b = (float) Math.sin(Math.toRadians(savedAngle));
            GameScreen.board.player.finishTurn();
            FingerboardGame.sounds.grindSound.b();
            GameScreen.board.player.grinding = false;
            GameScreen.board.player.pressed = false;
            GameScreen.board.player.rightHeld = false;
            GameScreen.board.player.leftHeld = false;
        }
    }
}
