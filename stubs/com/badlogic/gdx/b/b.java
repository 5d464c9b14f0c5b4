// Stand-in for libGDX's Sound (obfuscated name b.b), written from its callers: prints what it plays.
package com.badlogic.gdx.b;

import java.util.HashMap;
import java.util.Map;

public class b {
	private final String file;
	private final Map<Long, Float> volumes = new HashMap<>();
	private long lastId;

	public b(String file) {
		this.file = file;
	}

	public void a() {
		a(1f);
	}

	public void a(float volume) {
		say("play " + volume);
	}

	public long b(float volume) {
		volumes.put(++lastId, volume);
		say("loop " + volume + " id " + lastId);
		return lastId;
	}

	public void b() {
		say("stop");
	}

	public void a(long id, float volume) {
		Float old = volumes.put(id, volume);
		// Prints only when an id's volume changes, so repeating the same volume stays silent.
		if (old == null || old != volume) say("volume " + volume + " id " + id);
	}

	private void say(String what) {
		System.out.println("sound " + file + " " + what);
	}
}
