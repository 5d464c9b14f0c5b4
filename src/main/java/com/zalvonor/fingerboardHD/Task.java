package com.zalvonor.fingerboardHD;

/**
 * A job for the TaskScheduler. executeTime is the seconds left before it runs; a repeating task
 * gets interval added after each run, repeatCount more times.
 */
public abstract class Task {
	public float executeTime;
	float interval;
	int repeatCount;

	public abstract void run();
}
