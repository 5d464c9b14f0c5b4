/*
 * Checks the logo and menu screens through GameHarness: when they take touches, the sound toggle
 * and its stored preference, the buttons that print an open line, and the directions pages.
 */
package com.zalvonor.fingerboardHD;

import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest extends GameHarness {

	@Test
	public void logoShowsLoadingThenTouchToStartAndATouchOpensTheMenu() {
		host.frames(1);
		assertTrue(drew("texture data/zalvonor_logo.png"));
		assertTrue(drew("text \"Loading...\" 335,128"));
		// The touch prompt replaces the loading text only after 200 frames in all.
		host.frames(199);
		assertTrue(drew("texture data/logo.png"));
		assertTrue(drew("text \"Touch screen to start!\" 239,128"));
		tap(400, 240);
		assertTrue(drew("texture data/menubg2.jpg"));
	}

	@Test
	public void menuIgnoresTouchesWhileTheBoardSlidesThenPlayOpensTheBoardSelect() {
		host.frames(200);
		tap(400, 240);
		// This tap falls within the board's slide and is ignored.
		tap(100, 330);
		assertTrue(drew("texture data/menubg2.jpg"));
		host.frames(30);
		tap(100, 330);
		assertTrue(drew("texture data/selectboardbg.jpg"));
		assertEquals(1, GameScreen.prefs.b("versionCode", 0));
	}

	@Test
	public void soundToggleIsStoredAndTapsOnlyWhenTurnedOn() {
		toMenu();
		// Fresh preferences leave sound off.
		assertFalse(FingerboardGame.sounds.soundEnabled);
		String on = output(() -> tap(780, 460));
		assertTrue(FingerboardGame.sounds.soundEnabled);
		assertTrue(GameScreen.prefs.a("isSoundEnabled"));
		assertTrue(on.contains("sound data/tap.wav play 0.5"));
		String off = output(() -> tap(780, 460));
		assertFalse(FingerboardGame.sounds.soundEnabled);
		assertFalse(GameScreen.prefs.a("isSoundEnabled"));
		// The tap sound plays only when the toggle has just turned sound on.
		assertFalse(off.contains("tap.wav"));
	}

	@Test
	public void socialButtonsOpenTheirPages() {
		toMenu();
		assertTrue(output(() -> tap(640, 460)).contains("open twitter.com/exampledev"));
		assertTrue(output(() -> tap(710, 460)).contains("open facebook.com/examplegames"));
	}

	@Test
	public void directionsLoadTheirImagesWrapAroundAndGoBack() {
		toMenu();
		tap(480, 330);
		assertTrue(drew("texture data/directions_ride.jpg"));
		host.frames(5);
		tap(760, 420);
		assertTrue(drew("texture data/directions_ollie.jpg"));
		tap(30, 420);
		// Two back steps from the second page wrap past the first to the last page, and a forward
		// step from there wraps to the first.
		tap(30, 420);
		assertTrue(drew("texture data/directions_shuvit.jpg"));
		tap(760, 420);
		assertTrue(drew("texture data/directions_ride.jpg"));
		host.key(4);
		host.frames(2);
		assertTrue(drew("texture data/menubg2.jpg"));
	}
}
