package com.zalvonor.fingerboardHD.track;

public final class GameState {
	
	public int scroll;
	public int lives;
	public int combo;
	public int round;
	public Fingerboard player;
	public FenceTrack stats;
	public Ramps ramps;
	public RampTrack effects;
	public RailTrack menu;
	public float speed = 1;
	public int angle = 315;
	
	public GameState() {
		stats = new FenceTrack();
		ramps = new Ramps();
		effects = new RampTrack();
		menu = new RailTrack();
	}
	
	/**
	 * player stays null until reset(). The tracks built in the constructor survive resets, while a
	 * new Fingerboard replaces the player.
	 */
	public final void reset() {
		scroll = 0;
		angle = 315;
		lives = 0;
		combo = 0;
		speed = 1;
		player = new Fingerboard();
	}

}
