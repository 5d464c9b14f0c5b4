/*
 * Drives the board select through GameHarness taps and checks the drawn text lines, the stored
 * board and the flags left for the game. Boards are stepped through by index with wraparound, a
 * locked board refuses to start, and the promo board's text depends on whether
 * FingerboardGame.promo was filled from a stub server.
 */
package com.zalvonor.fingerboardHD;

import com.sun.net.httpserver.HttpServer;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import org.junit.Test;
import promo.PromoServer;

import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BoardSelectTest extends GameHarness {

	@Test
	public void firstBoardIsUnlockedAndSelectStartsATimedGameWithIt() {
		toBoardSelect();
		assertTrue(drew("text \"Fingerboard HD\" 43,338"));
		assertTrue(drew("text \"(UNLOCKED)\" 43,300"));
		// FingerboardGame.create stores this first board whenever the preference is empty, so
		// fresh preferences always start here.
		assertEquals("data/skateboard_style1.jpg", GameScreen.prefs.b("board"));
		tap(580, 420);
		assertTrue(drew("text \"Loading...\" 335,128"));
		host.frames(20);
		// The countdown starts at 90 seconds and runs in real time during the 20 frames, so either
		// second may be on screen.
		assertTrue(drew("text \"1:30\" 696,472") || drew("text \"1:29\" 696,472"));
		// next() clears both flags on the way from the board select to loading, so this start is a
		// timed, scored round.
		assertFalse(GameScreen.scoringDisabled || GameScreen.practiceMode);
	}

	@Test
	public void nextAndPreviousWrapAroundAndStoreTheBoard() {
		toBoardSelect();
		tap(390, 230);
		assertEquals(6, GameScreen.prefs.b("boardIndex", -1));
		assertEquals("data/skateboard_style3.jpg", GameScreen.prefs.b("board"));
		// Two steps forward go from 6 to 0 to 1, and each step rewrites both preferences.
		tap(770, 230);
		tap(770, 230);
		assertEquals(1, GameScreen.prefs.b("boardIndex", -1));
		assertEquals("data/skateboard_style2.jpg", GameScreen.prefs.b("board"));
	}

	@Test
	public void aBoardUnlocksOnlyWithItsXp() {
		GameScreen.prefs.a("XP", 999);
		toBoardSelect();
		tap(770, 230);
		assertTrue(drew("text \"???\" 43,338"));
		assertTrue(drew("text \"(LOCKED)\" 43,300"));
		assertTrue(drew("text \"How To Unlock:\" 43,234"));
		assertTrue(drew("text \"Get 1,000 XP to unlock.\" 43,200"));
		assertTrue(drew("text \"Progress: 999/1,000\" 448,60"));
		tap(580, 420);
		assertTrue(drew("texture data/selectboardbg.jpg"));

		GameScreen.prefs.a("XP", 1000);
		// After leaving to the menu and waiting the 30 frames before it takes touches, reopening
		// shows the same board index, now unlocked.
		tap(60, 410);
		host.frames(30);
		tap(100, 330);
		host.frames(10);
		assertTrue(drew("text \"Classic\" 43,338"));
		tap(580, 420);
		assertTrue(drew("text \"Loading...\" 335,128"));
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMenu() {
		toBoardSelect();
		tap(60, 410);
		assertTrue(drew("texture data/menubg2.jpg"));
		host.frames(30);
		tap(100, 330);
		host.key(4);
		host.frames(2);
		assertTrue(drew("texture data/menubg2.jpg"));
	}

	@Test
	public void withoutThePromoServerThePromoBoardShowsTheOfflineText() {
		GameScreen.prefs.a("XP", 32000);
		toBoardSelect();
		tap(770, 230);
		tap(770, 230);
		assertTrue(drew("text \"(LOCKED)\" 43,300"));
		assertTrue(drew("text \"Whoa dude! Make sure you have internet connection!\" 43,200"));
	}

	@Test
	public void activePromoBoardShowsItsNameAndOpensItsPage() throws Exception {
		// Port 0 lets the system pick a free port; the JDK's HTTP proxy properties then send plain
		// http requests to the stub.
		HttpServer server = PromoServer.start(0, Path.of("stubs/promo/promo.txt"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			GameScreen.prefs.a("XP", 2000);
			toBoardSelect();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		tap(770, 230);
		tap(770, 230);
		assertTrue(drew("text \"" + FingerboardGame.promo.get("Name") + "\" 43,338"));
		assertTrue(drew("text \"example.com/promo\" 464,400"));
		assertTrue(output(() -> tap(600, 90)).contains("open http://example.com/promo"));
	}
}
