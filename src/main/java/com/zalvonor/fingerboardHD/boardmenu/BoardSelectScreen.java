/*
 * Shows a menu for cycling through a fixed list of seven board designs, marks each as unlocked or
 * locked against the XP stored in preferences, and lets the player confirm one. The constructor
 * builds the list, restores the saved index and queues every board texture. update then polls the
 * shared asset loader until boardsLoaded becomes true, and only after that do the arrow buttons
 * work. Touch-down handlers only set pressed flags; touch-up acts on them, writes "boardIndex" and
 * "board" to preferences on each change, and clears the flags. Confirming or going back sets the
 * static exitResult (0 or 1) and finished, which callers read through isFinished.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.graphics.c;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.n;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.BoardConfig;
import com.zalvonor.fingerboardHD.platform.PromoLoader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class BoardSelectScreen implements n, ManagedScreen {
	/**
	 * Static, so the value is shared by every instance and outlives this one. Select sets it to 0
	 * and the back key path sets it to 1.
	 */
	public static int exitResult;

    private final String achievedLabel = "Achieved:";
    private final String unlockHint = "How To Unlock:";
    private final String unlockedLabel = "(UNLOCKED)";
    private final String lockedLabel = "(LOCKED)";
    private final String unknownLabel = "???";
	private final g batch;
	private boolean finished = false;
	private final Matrix4 projection = new Matrix4();

	private final NumberFormat numberFormat;

	private final BitmapFont smallFont;
	private final BitmapFont titleFont;
	private final BitmapFont boldFont;
	private final BitmapFont lightFont;

	private final List<BoardConfig> boards;
	private final int boardCount;
	private int selectedIndex;
	private BoardConfig selectedBoard;
	private q backgroundTexture;
	private q buttonsTexture;
	private h boardModel;
	private k camera;

	private int xp;
	private String progressText;
	private float rotation;
	/**
	 * Degrees added per spin step. A drag sets it to +1.5 or -1.5, and the sign stays in effect
	 * for the automatic spin after the drag ends.
	 */
	private float rotationSpeed = 1.5f;
	private boolean active = true;
	// True once all board textures have finished loading
	private boolean boardsLoaded;
	private boolean nextPressed;
	private boolean prevPressed;
	private boolean selectPressed;
	private boolean backPressed;
	/**
	 * Raw pixel y of the last drag that moved the board. A new drag event must differ from it by
	 * more than 2 pixels to count.
	 */
	private int touchY;
	/**
	 * While true, update skips the automatic spin. It is set by a touch in the middle band or by a
	 * qualifying drag, and cleared on every touch-up.
	 */
	private boolean touchHeld;

	public BoardSelectScreen() {
		this.batch = new g();
		com.badlogic.gdx.g.d.a(this);

		this.numberFormat = NumberFormat.getInstance();

		this.backgroundTexture = (q) FingerboardGame.assets.a(
				"data/selectboardbg.jpg", q.class);
		this.backgroundTexture.a(s.Linear, s.Linear);

		this.smallFont = new BitmapFont(
				com.badlogic.gdx.g.e.b("data/fonts/wickedgrit26p.fnt"),
				com.badlogic.gdx.g.e.b("data/fonts/wickedgrit26p.png"));

		this.titleFont = (BitmapFont) FingerboardGame.assets.a("data/fonts/wickedgrit32p.fnt",
				BitmapFont.class);
		this.boldFont = new BitmapFont(
				com.badlogic.gdx.g.e.b("data/fonts/wickedgrit26b.fnt"),
				com.badlogic.gdx.g.e.b("data/fonts/wickedgrit26b.png"));
		this.lightFont = new BitmapFont(
				com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.fnt"),
				com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.png"));

        this.projection.a(800f, 480f);
		this.batch.a(this.projection);

		this.buttonsTexture = (q) FingerboardGame.assets.a("data/buttons.png",
				q.class);
		this.buttonsTexture.a(s.Linear, s.Linear);
		
		// Setup board selection
		boards = new ArrayList<>();
		boards.add(new BoardConfig("Fingerboard HD",
				"data/skateboard_style1.jpg",
				"Download Fingerboard HD.", 0));
		boards.add(new BoardConfig("Classic", "data/skateboard_style2.jpg",
				"Get 1,000 XP to unlock.", 1000));

		// The promo map lives in a static field, so it is fetched only by the first instance and
		// reused afterwards. An empty map gives the third board the offline message and requiredXp
		// -1.
		if (FingerboardGame.promo == null) {
			FingerboardGame.promo = PromoLoader.parse(FingerboardGame.platform.getText("http://www.promo-server.example/FingerboardHD/GetPromo"));
		}
		if (FingerboardGame.promo.size() > 0) {
			if (Boolean.parseBoolean(FingerboardGame.promo.get("Active"))) {
				boards.add(new BoardConfig(FingerboardGame.promo.get("Name"),
						"data/skateboard_map_promo.jpg",
                        "Get 2,000 XP to unlock.", 2000));
			} else {
				boards.add(new BoardConfig("Promo Board",
						"data/skateboard_map_zalvonor.jpg",
                        "Get 2,000 XP to unlock.", 2000));
			}
		} else {
			// A requiredXp of -1 marks a board that can never be unlocked. Every unlock test also
			// checks for -1, because otherwise xp >= -1 would always be true.
			boards.add(new BoardConfig("Promo Board",
					"data/skateboard_map_zalvonor.jpg",
                    "Whoa dude! Make sure you have internet connection!", -1));
		}
		boards.add(new BoardConfig("Light", "data/skateboard_style6.jpg",
				"Get 4,000 XP to unlock.", 4000));
		boards.add(new BoardConfig("Tree", "data/skateboard_style5.jpg",
				"Get 8,000 XP to unlock.", 8000));
		boards.add(new BoardConfig("Truth", "data/skateboard_style4.jpg",
				"Get 16,000 XP to unlock.", 16000));
		boards.add(new BoardConfig("Blood", "data/skateboard_style3.jpg",
				"Get 32,000 XP to unlock.", 32000));

		// -1 means no saved choice. In that case board 0 and its texture path are written as the
		// default and flushed at once.
		this.selectedIndex = GameScreen.prefs.b("boardIndex", -1);
        if (this.selectedIndex == -1) {
            this.selectedIndex = 0;
            GameScreen.prefs.a("boardIndex", this.selectedIndex);
            GameScreen.prefs.a("board",
                    this.boards.get(this.selectedIndex).texturePath);
            GameScreen.prefs.a();
        }
		this.selectedBoard = this.boards.get(this.selectedIndex);

		// The selected board's texture is requested before the loop requests the other six.
		FingerboardGame.assets.b(this.selectedBoard.texturePath, q.class);
		FingerboardGame.assets.b();

		for (int i = 0; i < this.boards.size(); i++) {
			if (i != selectedIndex) {
				FingerboardGame.assets.b(this.boards.get(i).texturePath,
						q.class);
			}
		}

		this.boardModel = (h) FingerboardGame.assets.a("data/fingerboard.obj",
				h.class);

		// Configure camera
		this.camera = new k(32f, 100f * (com.badlogic.gdx.g.b.d() / (float) com.badlogic.gdx.g.b.e()));
		this.camera.a.a(0f, 40f, 0f);
		this.camera.b.a(0, 0, 0.01f).c(this.camera.a).e();

		this.xp = GameScreen.prefs.b("XP", 0);
		// Only the prefix is built here, for example "Progress: 1,500/", with grouping from the
		// default locale. render appends each board's target. xp is read once, so a change in XP
		// shows only on a new instance.
		this.progressText = "Progress: " + numberFormat.format(xp) + "/";
        
        this.boardCount = this.boards.size();
	}

	@Override
	public final void render(com.badlogic.gdx.a_2 app) {
        c gl = app.a().b();
		// GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT
		gl.glClear(16640);
		gl.glViewport(0, 0, com.badlogic.gdx.g.b.d(), com.badlogic.gdx.g.b.e());

		this.batch.a();
		this.batch.a(backgroundTexture, 0.0f, 0.0f, 800.0f, 480.0f, 0, 0, 2048,
				1024);
		
		// XP progress text
        if (xp > 0 && xp < selectedBoard.requiredXp) {
            // Drawn only when 0 < xp < requiredXp, which also hides it for the -1 board. The text
            // is centred on x 600: a measured width of 200 starts it at 500.
            lightFont.a(this.batch, this.progressText + numberFormat.format(selectedBoard.requiredXp),
                    600.0f - lightFont.a(this.progressText +
                    numberFormat.format(selectedBoard.requiredXp)).a / 2.0f, 60.0f);
        }
        
        // Back button
        if (backPressed) {
            this.batch.a(buttonsTexture, 38.5f, 40f, 54f, 54f, 1880, 821, 135, 135);
        } else {
            this.batch.a(buttonsTexture, 42f, 44f, 44f, 44f, 1890, 680, 112, 112);
        }

		// Select button for unlocked boards
        if (xp >= this.selectedBoard.requiredXp && this.selectedBoard.requiredXp != -1) {
            if (this.selectPressed) {
                this.batch.a(buttonsTexture, 524f, 31f, 134f, 52f, 1509, 721, 336,
                        130);
            } else {
                this.batch.a(buttonsTexture, 524f, 42f, 134f, 32f, 1509, 612, 336,
                        80);
            }
        }
		// Next and previous buttons
		if (this.boardsLoaded) {
            // The arrows appear only once loading has finished, which matches touch-down ignoring
            // the arrow areas until then.
            if (this.prevPressed) {
                this.batch.a(buttonsTexture, 370f, 220f, 44f, 56f, 1542, 459, 110,
                        142);
            } else {
                this.batch.a(buttonsTexture, 370f, 225f, 44f, 48f, 1542, 336, 110,
                        122);
            }
            if (this.nextPressed) {
                this.batch.a(buttonsTexture, 756f, 220f, 44f, 56f, 1714, 459, 110,
                        142);
            } else {
                this.batch.a(buttonsTexture, 756f, 225f, 44f, 48f, 1714, 336, 110,
                        122);
            }
		}

		// Promo URL
		if (FingerboardGame.promo.size() > 0 && this.selectedIndex == 2
				&& this.xp >= this.selectedBoard.requiredXp
				&& Boolean.parseBoolean(FingerboardGame.promo.get("Active"))) {
			// Shown only on index 2 when the promo is active and the board is unlocked, and
			// centred on x 600 like the progress text.
			this.lightFont.a(this.batch, FingerboardGame.promo.get("DisplayURL"),
					600f - this.lightFont.a(FingerboardGame.promo.get("DisplayURL")).a / 2f, 400f);
		}

		// Board name and lock state
        if (xp >= this.selectedBoard.requiredXp && this.selectedBoard.requiredXp != -1) {
			titleFont.a(this.batch, this.selectedBoard.name, 43.0f, 338.0f);
			boldFont.a(this.batch, this.unlockedLabel, 43.0f, 300.0f);
		} else {
            titleFont.a(this.batch, this.unknownLabel, 43.0f, 338.0f);
            boldFont.a(this.batch, this.lockedLabel, 43.0f, 300.0f);
		}

        // Heading
		if (xp >= this.selectedBoard.requiredXp && this.selectedBoard.requiredXp != -1) {
			smallFont.a(this.batch, this.achievedLabel, 43.0f, 232.0f);
		} else {
			titleFont.a(this.batch, this.unlockHint, 43.0f, 234.0f);
		}
		this.boldFont.a(this.batch, this.selectedBoard.unlockText, 43.0f, 200.0f);

		// Start 3D rendering
		this.batch.b();

		this.camera.a();
		this.camera.a(com.badlogic.gdx.g.g);
        
        // Configure render state: cull face, depth test, blend, texture 2D
		gl.glEnable(2884);
		gl.glEnable(2929);
		gl.glDisable(3042);
        gl.glEnable(3553);

		// Bind the board texture if the board is unlocked
		if (xp >= this.selectedBoard.requiredXp && this.selectedBoard.requiredXp != -1) {
			((q) FingerboardGame.assets
					.a(this.selectedBoard.texturePath, q.class)).a();
		}

        // Draw board
		gl.b();

		gl.a(-10f, 0f, -1f);
		gl.b(135f, 1f, 0f, 0f);
		gl.b(-25f, 0f, 1f, 1f);
		gl.a(8f, 2.25f, 0f);
		gl.b(this.rotation, 1f, 0f, 0f);
		gl.a(-8f, -2.25f, 0f);

		this.boardModel.f();

		gl.a();
		
		// Cleanup
		gl.glDisable(3553);
		gl.glDisable(2884);
		gl.glDisable(2929);
	}

	@Override
	public final void update(com.badlogic.gdx.a_2 app) {
		if (this.active) {
			if (!this.touchHeld) {
				// Truncation drops the fraction and one step is always added, so 0.4 gives one
				// step and 2.7 gives three.
				spin((int) app.a().f() + 1);
			}
			if (!this.boardsLoaded) {
				// Polled on every update until it returns true. After that, boardsLoaded stays
				// true and the call is no longer made.
				this.boardsLoaded = FingerboardGame.assets.a();
			}
		}
	}

	/**
	 * Only reaching 360 resets the angle, to exactly 0: 359 + 1.5 becomes 0, not 0.5. A negative
	 * speed lets rotation fall below zero without any wrap.
	 */
	private void spin(int times) {
        for (int i = 0; i < times; i++) {
            this.rotation += this.rotationSpeed;
            if (this.rotation >= 360f) {
                this.rotation = 0f;
            }
        }
	}

	@Override
	public final boolean isFinished() {
		return finished;
	}

	@Override
	public final void dispose() {
		// titleFont and all textures come from the shared asset manager and are not released here.
		this.batch.c();
		this.smallFont.c();
		this.boldFont.c();
		this.lightFont.c();
	}

	@Override
	public final void show() {
		this.active = true;
	}
	
	@Override
	public final void hide() {
        // Only update checks active; render draws regardless.
        this.active = false;
	}

	/**
	 * Key 4 ends the screen with exitResult 1. Touch-up reuses this path for the on-screen back
	 * button by passing 4.
	 */
	@Override
	public final boolean a(int keycode) {
		// 4 is the back key
		if (keycode == 4) {
			exitResult = 1;
			finished = true;
			if (FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tapSound.a(0.5f);
			}
		}
		return false;
	}

	@Override
	public final boolean a(int x, int y) {
        // Touches are fractions of the real screen, while drawing uses an 800x480 layout with y
        // counted up from the bottom. The select button drawn at y 42 to 74 maps to about 0.85 to
        // 0.91 measured from the top, inside the 0.82 to 0.93 test.
        float sx = x / (float) com.badlogic.gdx.g.b.d();
        float sy = y / (float) com.badlogic.gdx.g.b.e();

		// Branches are tested in order and the first match wins. A touch in the 0.4 to 0.55 band
		// that misses an arrow, or arrives before loading ends, only pauses the spin.
		if (this.xp >= this.selectedBoard.requiredXp && this.selectedBoard.requiredXp != -1
				&& sx >= 0.63f && sx < 0.84f
				&& sy >= 0.82f && sy < 0.93f) {
			this.selectPressed = true;
		} else if (FingerboardGame.promo.size() > 0
				&& Boolean.parseBoolean(FingerboardGame.promo.get("Active"))
				&& this.selectedIndex == 2
				&& sy >= 0.14f && sy < 0.25f
				&& sx >= 0.54f && sx < 0.97f) {
			// The promo "URL" value is handed to the platform as soon as the finger touches down.
			FingerboardGame.platform.remove(FingerboardGame.promo.get("URL"));
		} else if (sy >= 0.4f && sy < 0.55f) {
			if (sx >= 0.45f && sx < 0.52f && this.boardsLoaded) {
				this.prevPressed = true;
			} else if (sx >= 0.93f && this.boardsLoaded) {
				this.nextPressed = true;
			} else {
				this.touchHeld = true;
			}
		} else if (sy >= 0.8f && sy <= 0.91f
				&& sx <= 0.11f && sx >= 0.05f) {
			this.backPressed = true;
		}
		return false;
	}

	@Override
	public final boolean a(int x, int y, int pointer) {
        // Only drags over the board area on the right count. Moving up (smaller y) makes the speed
        // positive, and each qualifying move adds three spin steps at once.
        float sx = x / (float) com.badlogic.gdx.g.b.d();
        float sy = y / (float) com.badlogic.gdx.g.b.e();

		if (sx >= 0.52f && sx < 0.95f && sy >= 0.1f
				&& sy < 0.8f && Math.abs(y - this.touchY) > 2) {
			if (y < this.touchY) {
				this.rotationSpeed = 1.5f;
			} else {
				this.rotationSpeed = -1.5f;
			}
			spin(3);
			this.touchY = y;
			this.touchHeld = true;
		}
		return false;
	}

	@Override
	public final boolean b(int x, int y) {
		// With seven boards, next from index 6 wraps to 0 and previous from 0 wraps to 6. Each
		// change is saved to preferences immediately, so the choice survives even if the player
		// never presses select.
		if (this.nextPressed) {
			if (this.selectedIndex < (this.boardCount - 1)) {
				this.selectedIndex++;
			} else {
				this.selectedIndex = 0;
			}

			this.selectedBoard = this.boards.get(this.selectedIndex);
			GameScreen.prefs.a("boardIndex", this.selectedIndex);
			GameScreen.prefs.a("board", this.selectedBoard.texturePath);
			GameScreen.prefs.a();

			if (FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tap2Sound.a();
			}
		} else if (this.prevPressed) {
			if (this.selectedIndex > 0) {
				this.selectedIndex--;
			} else {
				this.selectedIndex = this.boardCount - 1;
			}

			this.selectedBoard = this.boards.get(this.selectedIndex);
			GameScreen.prefs.a("boardIndex", this.selectedIndex);
			GameScreen.prefs.a("board", this.selectedBoard.texturePath);
			GameScreen.prefs.a();

			if (FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tap2Sound.a();
			}
		} else if (this.selectPressed) {
			exitResult = 0;
			this.finished = true;
			if (FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tapSound.a(0.5f);
			}
		} else if (this.backPressed) {
            // Goes through the key handler, so the exit result and sound match the hardware back
            // key.
            a(4);
        }

		this.prevPressed = false;
		this.nextPressed = false;
		this.selectPressed = false;
		this.touchHeld = false;
		return false;
	}
}
