package com.zalvonor.fingerboardHD;

import com.badlogic.gdx.a.a.TileMapRendererLoader;
import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.g2d.a.c;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.q;
import com.zalvonor.fingerboardHD.assets.MeshLoader;
import com.zalvonor.fingerboardHD.boardmenu.BoardSelectScreen;
import com.zalvonor.fingerboardHD.boardmenu.DirectionsScreen;
import com.zalvonor.fingerboardHD.boardmenu.GameOverScreen;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.boardmenu.LoadingScreen;
import com.zalvonor.fingerboardHD.boardmenu.LogoScreen;
import com.zalvonor.fingerboardHD.boardmenu.ManagedScreen;
import com.zalvonor.fingerboardHD.boardmenu.MenuScreen;
import com.zalvonor.fingerboardHD.boardmenu.ResumeScreen;
import com.zalvonor.fingerboardHD.platform.Settings2;
import com.zalvonor.fingerboardHD.sound.SoundEffects;

import java.util.Map;

/**
 * The game as the backend runs it: it holds the shared assets, sounds, promo answer and platform,
 * and moves from screen to screen as each one finishes.
 */
public final class FingerboardGame {
	public static f assets;
	public static SoundEffects sounds;
	/** The promo server's answer, null until the board select first asks. */
	public static Map<String, String> promo;
	public static Settings2 platform;

	private ManagedScreen screen;
	/** The screen hidden by an app pause, shown again once ResumeScreen finishes. */
	private ManagedScreen pausedScreen;

	public FingerboardGame(Settings2 platform) {
		FingerboardGame.platform = platform;
	}

	public void create() {
		e resolver = fileName -> com.badlogic.gdx.g.e.b(fileName);
		assets = new f();
		assets.setLoader(h.class, new MeshLoader(resolver));
		assets.setLoader(c.class, new TileMapRendererLoader(resolver));

		GameScreen.prefs = com.badlogic.gdx.g.a.getPreferences("fingerboardHD");
		sounds = new SoundEffects();
		sounds.soundEnabled = GameScreen.prefs.a("isSoundEnabled");

		// Every game draws the saved board; until one is chosen that is the first board.
		if (GameScreen.prefs.b("board").length() == 0) {
			GameScreen.prefs.a("board", "data/skateboard_style1.jpg");
			GameScreen.prefs.a();
		}
		assets.b(GameScreen.prefs.b("board"), q.class);

		screen = new LogoScreen();
	}

	/** One frame: update and draw the screen, then go on when it has finished. */
	public void render() {
		a_2 app = com.badlogic.gdx.g.a;
		screen.update(app);
		screen.render(app);
		// LoadingScreen builds the game state in isFinished, so it is asked once a frame.
		if (screen.isFinished()) {
			screen.dispose();
			screen = next();
		}
	}

	private ManagedScreen next() {
		if (screen instanceof ResumeScreen) {
			pausedScreen.show();
			return pausedScreen;
		}
		if (screen instanceof LogoScreen || screen instanceof DirectionsScreen) return new MenuScreen();
		if (screen instanceof MenuScreen) {
			if (MenuScreen.selection == 2) return new BoardSelectScreen();
			return GameScreen.scoringDisabled || GameScreen.practiceMode ? new LoadingScreen() : new DirectionsScreen();
		}
		if (screen instanceof BoardSelectScreen) {
			if (BoardSelectScreen.exitResult == 1) return new MenuScreen();
			GameScreen.scoringDisabled = false;
			GameScreen.practiceMode = false;
			return new LoadingScreen();
		}
		if (screen instanceof LoadingScreen) return new GameScreen();
		if (screen instanceof GameScreen) {
			if (GameScreen.gameOver) return new GameOverScreen();
			return GameScreen.pauseChoice == 1 ? new GameScreen() : new MenuScreen();
		}
		if (GameOverScreen.lastChoice == 0) return new GameScreen();
		return GameOverScreen.lastChoice == 1 ? new MenuScreen() : new BoardSelectScreen();
	}

	public void pause() {
		screen.hide();
	}

	public void resume() {
		if (screen instanceof ResumeScreen) return;
		pausedScreen = screen;
		screen = new ResumeScreen();
	}

	public void dispose() {
		screen.dispose();
	}
}
