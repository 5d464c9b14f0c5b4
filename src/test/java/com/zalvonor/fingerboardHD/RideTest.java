/*
 * Rides the board in a timed game with its countdown paused, placing the view at a map position,
 * then drives touches and checks the board's flags, the score and the view's position. Pushing,
 * tricks, falls, steering, zoom, the world edge, obstacle markers and contact with rails and ramps
 * are each tried.
 */
package com.zalvonor.fingerboardHD;

import com.badlogic.gdx.math.f;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.gesture.SwipeResolver;
import com.zalvonor.fingerboardHD.track.Fingerboard;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RideTest extends GameHarness {

	private Fingerboard board() {
		return GameScreen.board.player;
	}

	/** A timed game with the board standing at a map position, clear of every obstacle. */
	private void rideFrom(float x, float y) {
		toTimedGame();
		// Paused, the countdown cannot end the round during the long waits below.
		GameScreen.countdown.pause();
		GameScreen.renderer.mainView.a.a(x, y, 0);
		host.frames(20);
	}

	@Test
	public void twoFingersPushTheBoardAndALandedOllieScores() {
		rideFrom(130, 150);
		float startX = GameScreen.renderer.mainView.a.a;
		push(545, 240);
		host.frames(40);
		assertTrue(board().held);
		assertEquals(8, board().speed);
		// Lifting the pushing finger first charges the trick; lifting the edge finger then starts
		// it.
		host.up(545, 240);
		host.frames(40);
		assertTrue(GameScreen.input.chargeTime > 0);
		host.up(150, 240);
		host.frames(1);
		assertTrue(board().inTrick);
		// A lift at this spot gives a plain trick: neither kickflip nor shuvit.
		assertFalse(board().doingKickflip || board().doingShuvit);
		host.frames(30);
		// A landing tap after 30 frames scores, unlike the one after 12 frames in the mid-spin
		// test.
		tap(400, 240);
		assertFalse(board().inTrick || board().falling);
		assertTrue(GameScreen.board.score > 100);
		assertEquals(15, GameScreen.board.combo);
		assertTrue(GameScreen.renderer.mainView.a.a != startX);
	}

	@Test
	public void whereTheFirstFingerLiftsPicksTheTrick() {
		rideFrom(130, 150);
		// Lift spots pick the trick: right and high gives a kickflip, middle and high a shuvit,
		// middle at the edge finger's height none; the 200 frames between let each trick end.
		trick(545, 190);
		assertTrue(board().doingKickflip);
		host.frames(200);
		trick(400, 190);
		assertTrue(board().doingShuvit);
		host.frames(200);
		trick(400, 240);
		assertFalse(board().inTrick);
	}

	@Test
	public void aTrickLandedMidSpinFallsWithoutScore() {
		rideFrom(130, 150);
		trick(545, 190);
		host.frames(12);
		tap(400, 240);
		assertTrue(board().falling);
		assertEquals(0, GameScreen.board.score);
		host.down(300, 300);
		host.drag(300, 290, 0);
		host.frames(1);
		// Dragging while fallen still turns the board away from 315.
		assertTrue(GameScreen.board.angle != 315);
		host.up(300, 290);
		host.frames(200);
		assertFalse(board().falling);
	}

	@Test
	public void theTouchedEdgeSetsTheDirectionAndDraggingOnItSteers() {
		rideFrom(130, 150);
		host.down(150, 240);
		host.frames(1);
		// The edge finger at 150,240 sets 45 degrees; the later touch at 650,240 sets direction 0
		// and about 225 degrees, within 10.
		assertEquals(45, board().angleDeg);
		host.drag(150, 220, 0);
		host.frames(10);
		assertTrue(GameScreen.board.angle != 315);
		host.up(150, 220);
		host.frames(30);
		host.down(650, 240);
		assertEquals(0, board().currentDir);
		assertEquals(225, board().angleDeg, 10);
	}

	@Test
	public void zoomButtonTogglesBetweenOneAndTwoAndAHalf() {
		rideFrom(130, 150);
		tap(760, 450);
		assertEquals(2.5f, GameScreen.board.zoom, 0f);
		tap(760, 450);
		assertEquals(1f, GameScreen.board.zoom, 0f);
	}

	@Test
	public void theWorldEdgeStopsTheBoardInsideTheMap() {
		rideFrom(330, 330);
		push(545, 240);
		host.frames(90);
		// From 330,330, 90 frames of pushing stop the view between 340 and 355.
		assertTrue(GameScreen.renderer.mainView.a.a > 340 && GameScreen.renderer.mainView.a.a < 355);
	}

	@Test
	public void markersPointAtNearbyObstaclesOnly() {
		rideFrom(130, 150);
		// Markers are counted as buttons.png lines; moving near obstacles at 222,175 must draw
		// more of them.
		long far = host.lastFrame().stream().filter(line -> line.startsWith("texture data/buttons.png at")).count();
		GameScreen.renderer.mainView.a.a(222, 175, 0);
		host.frames(2);
		long near = host.lastFrame().stream().filter(line -> line.startsWith("texture data/buttons.png at")).count();
		assertTrue(near > far);
		// an obstacle straight to the right of the view's centre: the marker is turned 270 degrees
		GameScreen.renderer.mainView.a.a(90, 90, 0);
		host.frames(2);
		String marker = host.lastFrame().stream().filter(line -> line.startsWith("texture data/buttons.png at 626,240 turned ")).findFirst().orElseThrow();
		float turned = Float.parseFloat(marker.substring(marker.lastIndexOf(' ') + 1));
		// The remainder is brought into 0 to 360 first, so a negative turn such as -90 counts as
		// 270.
		assertEquals(270, (turned % 360 + 360) % 360, 1);
	}

	@Test
	public void aRailEdgeMetFromBehindHoldsTheBoardTheOtherWay() {
		rideFrom(130, 150);
		Fingerboard board = board();
		board.currentDir = 0;
		// the rail's box is the square (0,0)-(10,10); the board's first side crosses its right
		// side (from behind), then its left side (from the front)
		f outer = new f(0, 0, 10, 10), inner = new f(10, 0, -10, 10);
		board.innerMin.a(100, 100);
		board.outerMax.a(101, 101);
		board.outerMin.a(12, 5);
		board.innerMax.a(8, 5);
		// Crossing the rail's right side from behind holds the board right only.
		assertTrue(SwipeResolver.handleSwipe(0, outer, inner, true, false));
		assertTrue(board.rightHeld && !board.leftHeld);
		// The flag is cleared by hand so the second crossing is judged on its own.
		board.rightHeld = false;
		board.outerMin.a(-2, 5);
		board.innerMax.a(2, 5);
		assertTrue(SwipeResolver.handleSwipe(0, outer, inner, true, false));
		assertTrue(board.leftHeld && !board.rightHeld);
	}

	@Test
	public void aRailStartsAGrindThatLandsWhenContactEnds() {
		turnSoundOn();
		rideFrom(180, 180);
		push(545, 240);
		String sounds = output(() -> {
			for (int i = 0; i < 120 && !board().grinding; i++) host.frames(1);
		});
		assertTrue(board().grinding);
		// While grinding, the board's heading is 0 or 180.
		assertEquals(0, board().angleDeg % 180);
		assertTrue(sounds.contains("sound data/railhit.wav play"));
		assertTrue(sounds.contains("sound data/grind.wav loop 0.2"));
		host.frames(2);
		assertTrue(board().grinding && board().score > 0);
		sounds = output(() -> {
			for (int i = 0; i < 60 && board().grinding; i++) host.frames(1);
		});
		// The loop ends when grinding stops, and the grind sound is stopped then.
		assertTrue(sounds.contains("sound data/grind.wav stop"));
		assertTrue(GameScreen.board.score > 0);
	}

	@Test
	public void aRampTiltsTheBoardOnContactAndReleasesItAfter() {
		rideFrom(200, 120);
		push(545, 240);
		for (int i = 0; i < 120 && !board().leftHeld && !board().rightHeld; i++) host.frames(1);
		float x = GameScreen.renderer.mainView.a.a;
		host.frames(5);
		assertTrue(board().leftHeld || board().rightHeld);
		// While held on the ramp the view does not move.
		assertEquals(x, GameScreen.renderer.mainView.a.a, 0f);
		for (int i = 0; i < 120 && (board().leftHeld || board().rightHeld); i++) host.frames(1);
		// After release pressed is false too: the same three flags HalfRampTrack.update clears
		// when contact ends.
		assertFalse(board().leftHeld || board().rightHeld || board().pressed);
		host.frames(5);
		// Once released, the board rides on past the ramp.
		assertTrue(GameScreen.renderer.mainView.a.a > x);
	}
}
