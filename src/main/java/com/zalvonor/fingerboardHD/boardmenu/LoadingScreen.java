/*
 * Shows a loading text while FingerboardGame.assets works through the fonts, textures, map and
 * models passed to it in the constructor. update stores the result of assets.a() in loaded on
 * every call. Once loaded is true, isFinished builds GameScreen.board and GameScreen.renderer,
 * which the GameScreen constructor uses, so this screen must finish before a game is created.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.a.a.s;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.a.c;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.n;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.assets.GameRenderer;
import com.zalvonor.fingerboardHD.track.GameState;

public final class LoadingScreen implements n, ManagedScreen  {

	private final Matrix4 projection;
	private final String loadingText;
	private final g batch;
	private final BitmapFont font;
	private boolean loaded;

	public LoadingScreen() {
		loadingText = "Loading...";

		loaded = false;

		projection = new Matrix4();

		batch = new g();

		font = new BitmapFont(com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.fnt"), com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.png"));

		com.badlogic.gdx.g.d.a(this);

		FingerboardGame.assets.b("data/fonts/wickedgrit.fnt", BitmapFont.class);
		FingerboardGame.assets.b("data/fonts/wickedgrit26w.fnt", BitmapFont.class);
		FingerboardGame.assets.b("data/pause_overlay.png", q.class);
		// GameOverScreen later fetches this background and the two wickedgrit fonts above by the
		// same paths.
		FingerboardGame.assets.b("data/gameoverbg.jpg", q.class);
		
		FingerboardGame.assets.a("data/tiledmap/map.tmx", c.class, new s("data/tiledmap/"));

		FingerboardGame.assets.b("data/fence.obj", h.class);
		FingerboardGame.assets.b("data/rail.obj", h.class);
		FingerboardGame.assets.b("data/ramp3.obj", h.class);
		FingerboardGame.assets.b("data/half_ramp.obj", h.class);

		projection.a(800f, 480f);
		batch.a(projection);
	}

	@Override
	public boolean isFinished() {
		if (loaded) {
			// Each call made while loaded builds a new GameState and GameRenderer, replacing the
			// pair from any earlier call.
			GameScreen.board = new GameState();
			GameScreen.renderer = new GameRenderer();
		}
		
		return loaded;
	}

	@Override
	public void render(a_2 app) {
		app.a().b().glClear(16384);

		batch.a();

		font.a(batch, loadingText, 415 - font.a(loadingText).a / 2f, 128);

		batch.b();
	}

	@Override
	public void update(a_2 app) {
		loaded = FingerboardGame.assets.a();
	}

	@Override
	public void dispose() {
		// Only the batch and font built here get c(); the assets handed to FingerboardGame.assets
		// are not touched.
		batch.c();
		font.c();
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean a(int x, int y) {
		return false;
	}

	@Override
	public boolean b(int x, int y) {
		return false;
	}

	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer) {
		return false;
	}

}
