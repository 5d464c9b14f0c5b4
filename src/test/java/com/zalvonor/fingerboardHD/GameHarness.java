package com.zalvonor.fingerboardHD;

import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import headless.Host;
import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

/** Starts the game on the headless host with fresh preferences and walks it to a screen. */
public abstract class GameHarness {
	protected Host host;

	@Before
	public void startGame() throws IOException {
		System.setProperty("prefs.dir", Files.createTempDirectory("prefs").toString());
		FingerboardGame.promo = null;
		host = new Host(false);
		host.start();
	}

	@After
	public void stopCountdown() {
		if (GameScreen.countdown != null) GameScreen.countdown.clear();
	}

	protected void tap(int x, int y) {
		host.down(x, y);
		host.frames(1);
		host.up(x, y);
		host.frames(2);
	}

	protected boolean drew(String line) {
		return host.lastFrame().contains(line);
	}

	/** What the sounds and the platform print while the action runs. */
	protected static String output(Runnable action) {
		PrintStream old = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(old);
		}
		return printed.toString();
	}

	protected void toMenu() {
		host.frames(200);
		tap(400, 240);
		host.frames(30);
	}

	protected void toBoardSelect() {
		toMenu();
		tap(100, 330);
		host.frames(10);
	}

	/** A timed game with the selected board, started from the board select. */
	protected void toTimedGame() {
		toBoardSelect();
		tap(580, 420);
		host.frames(20);
	}

	protected void toPractice() {
		toMenu();
		tap(300, 330);
		host.frames(20);
	}

	protected void turnSoundOn() {
		GameScreen.prefs.a("isSoundEnabled", true);
		FingerboardGame.sounds.soundEnabled = true;
	}

	/** A finger on the board's left edge, then a second one at (x, y) that holds and pushes it. */
	protected void push(int x, int y) {
		host.down(150, 240);
		host.frames(1);
		host.down(x, y);
	}

	/**
	 * A finger on the left edge and one at (liftX, liftY) push the board; the second lifts first and
	 * the edge finger last, which performs the trick that the first lift's place picks.
	 */
	protected void trick(int liftX, int liftY) {
		push(liftX, liftY);
		host.frames(40);
		host.up(liftX, liftY);
		host.frames(40);
		host.up(150, 240);
		host.frames(1);
	}
}
