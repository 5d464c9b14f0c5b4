package com.zalvonor.fingerboardHD.boardmenu;

import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.Task;

/**
 * Scheduled by GameScreen only while sound is enabled.
 */
final class ResumeTask extends Task {

	final GameScreen outer;

	ResumeTask(GameScreen outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		FingerboardGame.sounds.beepSound.a();
	}
}
