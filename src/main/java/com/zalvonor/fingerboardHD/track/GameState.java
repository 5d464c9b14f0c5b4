/*
 * Shared run state: score, combo, pendingTurn, angle and zoom, plus track pieces built once.
 * player stays null until reset, which rebuilds it and restores the defaults.
 */
package com.zalvonor.fingerboardHD.track;

public final class GameState {
	
	public int pendingTurn;
	public int score;
	public int combo;
	public int secondsLeft;
	public Fingerboard player;
	public FenceTrack fences;
	public Ramps ramps;
	public HalfRampTrack halfRamps;
	public RailTrack rails;
	public float zoom = 1;
	public int angle = 315;
	
	public GameState() {
		fences = new FenceTrack();
		ramps = new Ramps();
		halfRamps = new HalfRampTrack();
		rails = new RailTrack();
	}
	
	public final void reset() {
		pendingTurn = 0;
		angle = 315;
		score = 0;
		combo = 0;
		zoom = 1;
		player = new Fingerboard();
	}

}
