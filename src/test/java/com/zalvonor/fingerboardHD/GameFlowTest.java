/*
 * Walks whole rounds through GameHarness: loading, the countdown's tasks, the HUD, pausing, game
 * over and its stored records. Rounds are ended and beeps fired early by shortening a task's
 * executeTime and waiting for the clock thread.
 */
package com.zalvonor.fingerboardHD;

import com.zalvonor.fingerboardHD.boardmenu.GameOverScreen;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.track.Fingerboard;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class GameFlowTest extends GameHarness {

	/** Makes the running round end now. */
	private void endRound() throws InterruptedException {
		((Task) GameScreen.countdown.tasks.get(0)).executeTime = 0.01f;
		Thread.sleep(100);
		host.frames(20);
	}

	@Test
	public void loadingBuildsTheGameStateWithTheMapsObstacles() {
		toBoardSelect();
		tap(580, 420);
		assertTrue(drew("text \"Loading...\" 335,128"));
		host.frames(20);
		assertEquals(3, GameScreen.board.ramps.positions.size());
		assertEquals(3, GameScreen.board.halfRamps.positions.size());
		assertEquals(3, GameScreen.board.rails.positions.size());
		assertEquals(3, GameScreen.board.fences.positions.size());
		// Each track keeps parallel lists, so the hit areas match the positions one for one.
		assertEquals(3, GameScreen.board.rails.hitAreas.size());
	}

	@Test
	public void timedGameBeepsAtTheEndStoresTheBestScoreAndEndsInGameOver() throws Exception {
		turnSoundOn();
		toTimedGame();
		assertTrue(drew("text \"0\" 144,472"));
		// With sound on, a beep task is scheduled beside the round's end task.
		assertEquals(2, GameScreen.countdown.tasks.size);
		assertEquals(89, GameScreen.board.secondsLeft, 1);
		GameScreen.board.score = 500;
		// The sleep runs inside output so the beep, played on the clock thread, prints while
		// System.out is captured.
		String beeps = output(() -> {
			((Task) GameScreen.countdown.tasks.get(1)).executeTime = 0.01f;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue(beeps.contains("sound data/beep.wav play"));
		endRound();
		assertTrue(GameScreen.gameOver);
		assertEquals(500, GameScreen.prefs.b("HIGHSCORE", 0));
		assertTrue(drew("texture data/gameoverbg.jpg"));
	}

	@Test
	public void hudShowsTheSecondsLeftAsMinutesAndSeconds() {
		toTimedGame();
		// Pausing keeps the clock from changing secondsLeft between the assignment and the direct
		// render call.
		GameScreen.countdown.pause();
		int[] seconds = {90, 65, 60, 10, 9, 0};
		// Seconds are shown as minutes and two-digit seconds: 65 gives 1 and 05, 9 gives 0 and 09.
		String[] shown = {"1:30", "1:05", "1:00", "0:10", "0:09", "0:00"};
		for (int i = 0; i < seconds.length; i++) {
			host.frames(1);
			GameScreen.board.secondsLeft = seconds[i];
			GameScreen.renderer.render(com.badlogic.gdx.g.a);
			assertTrue(shown[i], drew("text \"" + shown[i] + "\" 696,472"));
		}
	}

	@Test
	public void pauseHoldsTheCountdownAndItsButtonsResumeRestartAndLeave() throws Exception {
		toTimedGame();
		tap(40, 450);
		assertTrue(GameScreen.paused);
		assertTrue(drew("texture data/pause_overlay.png"));
		assertTrue(drew("text \"PAUSE\" 20,460"));
		float left = ((Task) GameScreen.countdown.tasks.get(0)).executeTime;
		Thread.sleep(100);
		// A paused scheduler ends its clock thread, so no time is subtracted during the sleep.
		assertEquals(left, ((Task) GameScreen.countdown.tasks.get(0)).executeTime, 0f);

		tap(700, 430);
		assertFalse(GameScreen.paused);
		host.key(4);
		assertTrue(GameScreen.paused);

		GameScreen.board.score = 300;
		tap(700, 310);
		assertFalse(GameScreen.paused);
		assertEquals(0, GameScreen.board.score);

		host.key(131);
		tap(700, 370);
		// Leaving for the menu clears the pending tasks, so no round end fires later.
		assertEquals(0, GameScreen.countdown.tasks.size);
		assertTrue(drew("texture data/menubg2.jpg"));
	}

	@Test
	public void practiceHasNoCountdownNorHudAndResetsTheBoardAfterATrick() {
		toPractice();
		assertTrue(GameScreen.practiceMode);
		assertEquals(0, GameScreen.countdown == null ? 0 : GameScreen.countdown.tasks.size);
		assertFalse(host.lastFrame().stream().anyMatch(line -> line.startsWith("text \"")));
		Fingerboard board = GameScreen.board.player;
		host.frames(20);
		trick(545, 240);
		host.frames(120);
		// A new Fingerboard replaces the player after the trick, and practice scores nothing.
		assertNotSame(board, GameScreen.board.player);
		assertEquals(0, GameScreen.board.score);
	}

	@Test
	public void gameOverListsTheScoreAddsXpAndOffersThreeWays() throws Exception {
		toTimedGame();
		GameScreen.board.score = 1234;
		GameScreen.board.combo = 300;
		endRound();
		// Records are kept as a comma-led list of score|date entries, here just one.
		assertTrue(GameScreen.prefs.b("Highscores").matches(",1234\\|\\d\\d/\\d\\d/\\d\\d"));
		assertEquals(850, GameScreen.prefs.b("XP", 0));
		host.frames(60);
		assertTrue(drew("text \"1,234\" 700,400"));
		assertTrue(drew("text \"+850XP\" 678,330"));

		// The three taps take game over's three ways in turn, a new round, the board select and
		// the menu, matching lastChoice 0, 2 and 1 in next().
		tap(720, 300);
		assertTrue(drew("text \"0\" 144,472"));
		endRound();
		host.frames(60);
		assertTrue(drew("text \"0\" 764,400"));
		tap(700, 430);
		host.frames(10);
		assertTrue(drew("texture data/selectboardbg.jpg"));
		tap(580, 420);
		host.frames(20);
		endRound();
		tap(700, 370);
		assertTrue(drew("texture data/menubg2.jpg"));
	}

	@Test
	public void highScoresKeepTenInOrderAndXpStopsAt32000() {
		toTimedGame();
		GameScreen.countdown.pause();
		GameScreen.prefs.a("Highscores", ",900|01/01/26,800|01/01/26,700|01/01/26,600|01/01/26,500|01/01/26"
				+ ",400|01/01/26,300|01/01/26,200|01/01/26,100|01/01/26,50|01/01/26");
		GameScreen.prefs.a("XP", 31900);
		GameScreen.board.score = 700;
		GameScreen.board.combo = 200;
		// Building a GameOverScreen is enough to record the round; dispose releases it without any
		// frames.
		new GameOverScreen().dispose();
		String[] list = GameScreen.prefs.b("Highscores").substring(1).split(",");
		assertEquals(10, list.length);
		assertEquals("700|01/01/26", list[2]);
		// The new 700 goes after the stored 700, the 50 drops off, and the list stays at ten.
		assertTrue(list[3].startsWith("700|"));
		assertEquals("100|01/01/26", list[9]);
		assertEquals(31900, GameScreen.prefs.b("XP", 0));

		GameScreen.board.score = 10;
		GameScreen.board.combo = 100;
		new GameOverScreen().dispose();
		list = GameScreen.prefs.b("Highscores").substring(1).split(",");
		assertEquals(10, list.length);
		assertEquals("100|01/01/26", list[9]);
		// A score of 10 is too low for the list, but XP still rises to 32000, the limit the test's
		// name states.
		assertEquals(32000, GameScreen.prefs.b("XP", 0));
	}

	@Test
	public void pausingTheAppHidesTheGameAndResumingShowsItAgainPaused() {
		toTimedGame();
		host.pause();
		assertTrue(GameScreen.paused);
		float left = ((Task) GameScreen.countdown.tasks.get(0)).executeTime;
		host.resume();
		host.frames(1);
		// FingerboardGame.resume puts a ResumeScreen in front; once it finishes, next() shows the
		// hidden game again, still paused, with its countdown untouched.
		assertTrue(drew("text \"Resuming...\" 327,128"));
		host.frames(1);
		assertTrue(drew("text \"PAUSE\" 20,460"));
		assertEquals(left, ((Task) GameScreen.countdown.tasks.get(0)).executeTime, 0f);
		tap(700, 430);
		assertFalse(GameScreen.paused);
	}
}
