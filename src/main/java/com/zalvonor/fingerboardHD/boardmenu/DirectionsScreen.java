package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.n;
import com.zalvonor.fingerboardHD.FingerboardGame;

import java.util.ArrayList;
import java.util.List;

/***
 * Gameplay directions screen displaying how to play
 * the Fingerboard game.
 */
public final class DirectionsScreen implements n, ManagedScreen {

    private final g batch;

    /**
     * A list of the directions images
     */
    private final List<q> frames;

    /**
     * Matrix for drawing in 2d
     */
    private final Matrix4 projection;

    /**
     * The currently displayed frame
     */
    private int frameIndex;

    private boolean ollieLoaded;

    private boolean flipLoaded;

    private boolean shuvitLoaded;

    /**
     * True if the button for the next
     * item is pressed. Otherwise false.
     */
    private boolean nextPressed;

    /**
     * True if the button for the previous
     * item is pressed. Otherwise false.
     */
    private boolean prevPressed;

    /**
     * True if the button for leaving
     * the screen is pressed. Otherwise false.
     */
    private boolean selectPressed;

    /**
     * True if the other frames have been loaded.
     * Otherwise false.
     */
    private boolean allLoaded;

    /**
     * True if active and updating/rendering.
     * Otherwise false.
     */
    private boolean active;

    /**
     * True if the screen is finished/done.
     * Otherwise false.
     */
    private boolean finished;

    /**
     * The texture of the buttons
     */
    private q buttonsTexture;

    /**
     * Creates an instance of the this <code>DirectionsScreen</code>
     */
    public DirectionsScreen() {
        this.batch = new g();
        this.frames = new ArrayList<>();
        this.projection = new Matrix4();
        this.active = false;
        this.allLoaded = false;
        this.finished = false;

        FingerboardGame.assets.b("data/directions_ollie.jpg", q.class);
        FingerboardGame.assets.b("data/directions_flip.jpg", q.class);
        FingerboardGame.assets.b("data/directions_shuvit.jpg", q.class);
        this.active = true;

        com.badlogic.gdx.g.d.a(this);

        this.frames.add((q) FingerboardGame.assets.a("data/directions_ride.jpg",
                q.class));

        this.buttonsTexture = (q) FingerboardGame.assets.a("data/buttons.png",
                q.class);

        this.projection.a(800f, 480f);
        this.batch.a(this.projection);
    }

    /**
     * Renders the screen
     * @param app the base application
     */
    @Override
    public void render(a_2 app) {
        if (this.active) {
            this.batch.a();
            this.batch.a(frames.get(frameIndex),
                    0f, 0f, 800f, 480f, 0, 0, 2048, 1024);

            if (this.allLoaded) {
                if (this.prevPressed) {
                    this.batch.a(this.buttonsTexture, 20f, 20f,
                            44f, 56f, 1542, 459, 110, 142);
                } else {
                    this.batch.a(this.buttonsTexture, 20f, 25f,
                            44f, 48f, 1542, 336, 110, 122);
                }
                if (this.nextPressed) {
                    this.batch.a(this.buttonsTexture, 736f, 20f,
                            44f, 56f, 1714, 459, 110, 142);
                } else {
                    this.batch.a(this.buttonsTexture, 736f, 25f,
                            44f, 48f, 1714, 336, 110, 122);
                }
            }

            if (this.selectPressed) {
                this.batch.a(this.buttonsTexture, 22.5f, 398f,
                        54f, 54f, 1880, 821, 135, 135);
            } else {
                this.batch.a(this.buttonsTexture, 26f, 404f,
                        44f, 44f, 1890, 680, 112, 112);
            }

            this.batch.b();
        }
    }

    /**
     * Updates the state of the screen
     * @param app the base application
     */
    @Override
    public void update(a_2 app) {
        if (this.active && !this.allLoaded) {
            if (!this.ollieLoaded &&
                    FingerboardGame.assets.b("data/directions_ollie.jpg")) {
                this.frames.add((q) FingerboardGame.assets.a("data/directions_ollie.jpg",
                        q.class));
                this.ollieLoaded = true;
            }
            if (!this.flipLoaded &&
                    FingerboardGame.assets.b("data/directions_flip.jpg")) {
                this.frames.add((q) FingerboardGame.assets.a("data/directions_flip.jpg",
                        q.class));
                this.flipLoaded = true;
            }
            if (!this.shuvitLoaded &&
                    FingerboardGame.assets.b("data/directions_shuvit.jpg")) {
                this.frames.add((q) FingerboardGame.assets.a("data/directions_shuvit.jpg",
                        q.class));
                this.shuvitLoaded = true;
            }
            if (this.frames.size() == 4) {
                this.allLoaded = true;
            }

            FingerboardGame.assets.a();
        }
    }

    /**
     * @return true if this screen is finished.
     * Otherwise false.
     */
    @Override
    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Hides the screen.
     */
    @Override
    public void hide() {
        this.active = false;
    }

    /**
     * Shows the screen.
     */
    @Override
    public void show() {
        this.active = true;
    }

    /**
     * Disposes of all the resources in the
     * screen.
     */
    @Override
    public void dispose() {
        this.batch.c();
    }

    /**
     * Called when a key is pushed down.
     * @param keycode the code of the key
     * @return false always.
     */
    @Override
    public boolean a(int keycode) {
        switch (keycode) {
            // 4 is the back key
            case 4:
                this.finished = true;
                if (FingerboardGame.sounds.soundEnabled) {
                    FingerboardGame.sounds.tapSound.a(0.5f);
                }
                break;
            default:
        }

        return false;
    }

    /**
     * Called when the screen is touched.
     * @param x the position on x-axis
     * @param y the position on y-axis
     * @return false always.
     */
    @Override
    public boolean a(int x, int y) {
        float sx = x / (float) com.badlogic.gdx.g.b.d();
        float sy = y / (float) com.badlogic.gdx.g.b.e();

        if (sy >= 0.8f) {
            if (sx < 0.09f) {
                this.prevPressed = true;
            } else if (sx >= 0.9f) {
                this.nextPressed = true;
            }
        } else if (sy <= 0.2f && sx <= 0.1f) {
            this.selectPressed = true;
        }

        return false;
    }

    /**
     * Called when the screen is touched
     * and dragged.
     * @param x the position on x-axis
     * @param y the position on y-axis
     * @param pointer the pointer
     * @return false always.
     */
    @Override
    public boolean a(int x, int y, int pointer) {
        return false;
    }

    /**
     * Called when the screen is un-touched.
     * @param x the position on x-axis
     * @param y the position on y-axis
     * @return false always.
     */
    @Override
    public boolean b(int x, int y) {
        if (this.prevPressed) {
            if (this.frameIndex > 0) {
                this.frameIndex--;
            } else {
                this.frameIndex = this.frames.size() - 1;
            }

            if (FingerboardGame.sounds.soundEnabled) {
                FingerboardGame.sounds.tap2Sound.a();
            }
        } else if (this.nextPressed) {
            if (this.frameIndex < (this.frames.size() - 1)) {
                this.frameIndex++;
            } else {
                this.frameIndex = 0;
            }

            if (FingerboardGame.sounds.soundEnabled) {
                FingerboardGame.sounds.tap2Sound.a();
            }
        } else if (this.selectPressed) {
            this.finished = true;

            if (FingerboardGame.sounds.soundEnabled) {
                FingerboardGame.sounds.tapSound.a(0.5f);
            }
        }

        this.prevPressed = false;
        this.nextPressed = false;
        this.selectPressed = false;

        return false;
    }
}
