package com.zalvonor.fingerboardHD.boardmenu;

import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.Task;

/**
 * Ends the run: stores a new best under "HIGHSCORE" only when the score exceeds it, then flags game
 * over.
 */
final class SaveScoreTask extends Task {

	@Override
	public void run() {
		FingerboardGame.sounds.rideSound.b();
		FingerboardGame.sounds.grindSound.b();

		if (GameScreen.board.score > GameScreen.prefs.b("HIGHSCORE", 0)) {
			GameScreen.prefs.a("HIGHSCORE", GameScreen.board.score);
			GameScreen.prefs.a();
		}

		// Set last, so the game-over fade begins after the score is stored.
		GameScreen.gameOver = true;
	}
}
