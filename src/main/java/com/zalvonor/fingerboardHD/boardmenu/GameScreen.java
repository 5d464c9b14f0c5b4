/*
 * Runs one game, with static fields that share the board, renderer, preferences and flags with the
 * other screens and tasks. The constructor needs board and renderer already set, as
 * LoadingScreen.isFinished does. For a scored game outside practice it builds a countdown holding
 * SaveScoreTask and, with sound on, BeepTask. While the game is neither paused nor over, update
 * advances the board; once SaveScoreTask sets gameOver, update raises board.zoom until finished.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.Preferences;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.Task;
import com.zalvonor.fingerboardHD.TaskScheduler;
import com.zalvonor.fingerboardHD.assets.GameRenderer;
import com.zalvonor.fingerboardHD.track.GameState;
import com.zalvonor.fingerboardHD.input.TouchInputHandler;

public final class GameScreen implements ManagedScreen {

	public static boolean finished, scoringDisabled, practiceMode, gameOver, paused;
	public static Preferences prefs;
	public static GameState board;
	public static GameRenderer renderer;
	public static TouchInputHandler input;
	public static TaskScheduler countdown;
	public static int pauseChoice;
	
	private boolean active;

	public GameScreen() {
		board.reset();
		renderer.randomizeStart();

		pauseChoice = 0;
		finished = false;
		gameOver = false;
		paused = false;
		active = true;

		input = new TouchInputHandler();
		g.d.a(input);

		// A new countdown is built only for a scored game outside practice.
		// Otherwise any existing one is cleared.
		if (scoringDisabled || practiceMode) {
			if (countdown != null) countdown.clear();
		} else {
			countdown = new TaskScheduler();
			countdown.schedule(new SaveScoreTask());
			if (FingerboardGame.sounds.soundEnabled) countdown.schedule(new BeepTask(), 80f, 1f, 10);
			countdown.resume();
		}
	}

	/**
	 * Does the same resets as the constructor in the opposite order, without touching the flags,
	 * the input or the countdown.
	 */
	public static void reset() {
		renderer.randomizeStart();
		board.reset();
	}
	
	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void render(a_2 app) {
		if (!active) return;
		renderer.render(app);
	}

	@Override
	public void update(a_2 app) {
		if (!active) return;
		if (!gameOver && !paused) {
			float delta = app.a().f();
			// Copies the time of the first scheduled task into the game state.
			if (countdown != null && countdown.tasks.size > 0) board.secondsLeft = (int) ((Task) countdown.tasks.get(0)).executeTime;
			board.rails.update();
			board.halfRamps.update();
			board.ramps.updateHits();
			board.player.update(delta);
		}
		else if (gameOver) {
			// After game over, the zoom grows by 0.05 per update, so finishing takes about 35 updates
			// to reach 1.75.
			if (board.zoom >= 1.75) finished = true;
			else board.zoom += 0.05f;
		}
		// This also runs after game over, while the zoom grows; only paused stops it.
		if (!paused) renderer.update(app.a().f());
	}

	@Override
	public void show() {
		active = true; 
	}

	@Override
	public void hide() {
		active = false;
		// show sets only active back, so paused stays true and the countdown stays paused until
		// other code changes them.
		paused = true;
		if (countdown != null) countdown.pause();
		if (FingerboardGame.sounds.rideSoundId != 0) FingerboardGame.sounds.rideSound.a(FingerboardGame.sounds.rideSoundId, 0f);
	}

	@Override
	public void dispose() {
	}
}
