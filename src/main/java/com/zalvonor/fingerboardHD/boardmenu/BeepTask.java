/*
 * Task whose run calls beepSound.a() on FingerboardGame.sounds; GameScreen schedules it on its
 * countdown when sound is enabled.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.Task;

final class BeepTask extends Task {

	@Override
	public void run() {
		FingerboardGame.sounds.beepSound.a();
	}
}
