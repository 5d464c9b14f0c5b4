/*
 * Shows a brand image and then a logo, fading each in while FingerboardGame.assets works through
 * the paths passed to it. fade moves one step each time frameTimer passes 60. Phase 0 fades the
 * brand in, waits for loading to finish, fades out to -4 and switches to phase 1, which fades the
 * logo in and holds it there. In phase 1, each update copies app.c().a() into done, which
 * isFinished reports.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.Matrix4;
import com.zalvonor.fingerboardHD.FingerboardGame;

public final class LogoScreen implements ManagedScreen {

	private final Matrix4 projection;
	private final String touchText, loadingText;
	private final g batch;
	private final q logoTexture, brandTexture;
	private final BitmapFont font;
	private boolean assetsLoaded, loadRequested, readyToStart;
	private boolean done = false;
	private float frameTimer;
	private byte phase, direction;
	private int fade;

	public LogoScreen() {
		touchText = "Touch screen to start!";
		loadingText = "Loading...";
		phase = 0;
		direction = 1;
		fade = 0;

		projection = new Matrix4();

		batch = new g();

		logoTexture = new q(com.badlogic.gdx.g.e.b("data/logo.png"));
		logoTexture.a(s.Linear, s.Linear);

		brandTexture = new q(com.badlogic.gdx.g.e.b("data/zalvonor_logo.png"));
		brandTexture.a(s.Linear, s.Linear);

		font = new BitmapFont(com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.fnt"), com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.png"));

		projection.a(800f, 480f);
		batch.a(projection);

		FingerboardGame.assets.b("data/fonts/wickedgrit40w.fnt", BitmapFont.class);
		FingerboardGame.assets.b("data/fonts/wickedgrit32p.fnt", BitmapFont.class);
		
		FingerboardGame.assets.b("data/selectboardbg.jpg", q.class);
		FingerboardGame.assets.b("data/fonts/wickedgrit138b.fnt", BitmapFont.class);
		FingerboardGame.assets.b("data/buttons.png", q.class);
		FingerboardGame.assets.b("data/directions_ride.jpg", q.class);
		FingerboardGame.assets.b("data/finger_board.png", q.class);
	}

	@Override
	public void render(a_2 app) {
		app.a().b().glClear(16384);

		batch.a();

		// fade runs from -4 to 10, and only values from 0 to 10 reach this call, as 0.0 to 1.0.
		if (fade >= 0 && fade <= 10) batch.a(fade / 10f, fade / 10f, fade / 10f);

		switch (phase) {
			case 0:
				batch.a(brandTexture, 140, -110, 800, 480, 0, 0, 1536, 1024);
				break;
			case 1:
				batch.a(logoTexture, 140, -110, 800, 480, 0, 0, 1536, 1024);
				break;
		}

		if (loadRequested && phase == 1 && fade >= 10) {
			font.a(batch, touchText, 415 - font.a(touchText).a / 2f, 128);
		} else if (!assetsLoaded) {
			font.a(batch, loadingText, 415 - font.a(loadingText).a / 2f, 128);
		}

		batch.b();
	}

	@Override
	public void update(a_2 app) {
		assetsLoaded = FingerboardGame.assets.a();

		// fingerboard.obj is requested only after the brand has fully faded in, because
		// readyToStart is first set when fade reaches 10.
		if (readyToStart && !loadRequested) {
			FingerboardGame.assets.b("data/fingerboard.obj", h.class);
			loadRequested = true;
		} else if (phase == 1) {
			done = app.c().a();
		}

		// If app.a().f() returns 0.016, frameTimer gains 16 per update and passes 60 on the
		// fourth, so fade moves one step every four updates.
		frameTimer += app.a().f() * 1000f;
		if (frameTimer > 60) {
			if (direction == 1 && fade < 10) {
				fade++;
			} else if (direction == 1 && fade == 10) {
				if (!readyToStart) readyToStart = true;
				// Fade-out starts only when the extra model has been requested and the assets
				// report done. In phase 1 this only sets direction to -1, and no branch below
				// lowers fade in that phase, so the logo stays at 10.
				if (loadRequested && assetsLoaded) {
					readyToStart = false;
					direction = -1;
				}
			} else if (phase == 0 && direction == -1 && fade > -4) {
				fade--;
			} else if (phase == 0) {
				phase++;
				direction = 1;
			}
			frameTimer = 0;
		}
	}

	@Override
	public boolean isFinished() {
		return done;
	}

	@Override
	public void dispose() {
		batch.c();
		logoTexture.c();
		brandTexture.c();
		font.c();
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

}
