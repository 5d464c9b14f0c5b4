/*
 * Drives TaskScheduler in real time and checks firing order, repeats, removal of finished tasks,
 * and that pause freezes remaining times while clear drops waiting tasks; task() makes a Task that
 * logs its name.
 */
package com.zalvonor.fingerboardHD;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class TaskSchedulerTest {
	private final List<String> ran = new ArrayList<>();

	private Task task(String name) {
		return new Task() {
			@Override
			public void run() {
				synchronized (ran) {
					ran.add(name);
				}
			}
		};
	}

	@Test
	public void tasksRunInTimeOrderRepeatAndLeaveTheList() throws InterruptedException {
		TaskScheduler scheduler = new TaskScheduler();
		Task end = task("end");
		scheduler.schedule(end);
		scheduler.schedule(task("beep"), 0.15f, 0.05f, 2);
		scheduler.schedule(task("first"), 0.02f, 0, 0);
		assertEquals(end, scheduler.tasks.get(0));
		assertEquals(90f, end.executeTime, 0f);
		scheduler.resume();
		Thread.sleep(500);
		// By 0.5 s first has run at about 0.02 s, then beep at 0.15 s and twice more at the 0.05 s
		// interval; end is due at 90 s and has not run.
		assertEquals(List.of("first", "beep", "beep", "beep"), ran);
		assertEquals(1, scheduler.tasks.size);
		assertEquals(89.5f, end.executeTime, 0.3f);
	}

	@Test
	public void pauseHoldsTheClockAndClearDropsEveryTask() throws InterruptedException {
		TaskScheduler scheduler = new TaskScheduler();
		Task beep = task("beep");
		scheduler.schedule(beep, 0.1f, 0, 0);
		scheduler.resume();
		scheduler.pause();
		Thread.sleep(200);
		assertEquals(0.1f, beep.executeTime, 0.01f);
		scheduler.resume();
		scheduler.clear();
		Thread.sleep(200);
		assertEquals(0, scheduler.tasks.size);
		// Beep was due at 0.1 s, so an empty log shows that clear removed it before it could run.
		assertEquals(List.of(), ran);
	}
}
