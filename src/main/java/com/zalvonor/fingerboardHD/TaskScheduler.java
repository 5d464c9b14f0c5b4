package com.zalvonor.fingerboardHD;

import com.badlogic.gdx.utils.a;

/**
 * The round's countdown. tasks holds the pending tasks in the order they were scheduled. While
 * resumed, a clock thread counts their executeTime down in real time and runs each one when it
 * reaches zero.
 */
public final class TaskScheduler {
	/** A timed round lasts 90 seconds: the HUD shows 1:30 down to 0:00. */
	public static final float ROUND_SECONDS = 90f;

	public final a tasks = new a();
	private boolean running;
	private long lastTick;
	private Thread clock;

	/** Runs the task when the round ends. */
	public void schedule(Task task) {
		schedule(task, ROUND_SECONDS, 0, 0);
	}

	/** Runs the task after delay seconds, then every interval seconds, repeatCount more times. */
	public synchronized void schedule(Task task, float delay, float interval, int repeatCount) {
		task.executeTime = delay;
		task.interval = interval;
		task.repeatCount = repeatCount;
		tasks.add(task);
	}

	public synchronized void resume() {
		running = true;
		lastTick = System.nanoTime();
		if (clock == null) {
			clock = new Thread(this::runClock, "countdown");
			clock.setDaemon(true);
			clock.start();
		}
	}

	public synchronized void pause() {
		running = false;
	}

	public synchronized void clear() {
		tasks.clear();
	}

	private void runClock() {
		while (true) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
			synchronized (this) {
				// The thread ends when paused or empty; resume() starts a new one.
				if (!running || tasks.size == 0) {
					clock = null;
					return;
				}
				long now = System.nanoTime();
				float elapsed = (now - lastTick) / 1e9f;
				lastTick = now;
				for (int i = 0; i < tasks.size; i++) {
					Task task = (Task) tasks.get(i);
					task.executeTime -= elapsed;
					if (task.executeTime <= 0) {
						if (task.repeatCount-- > 0) task.executeTime += task.interval;
						else tasks.removeIndex(i--);
						task.run();
					}
				}
			}
		}
	}
}
