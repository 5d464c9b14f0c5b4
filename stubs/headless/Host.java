// Stand-in for a libGDX backend: a headless host that runs the game on an 800x480 screen at
// density 1.5, 60 frames a second, driven by text commands (see command()).
package headless;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.d_2;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.platform.Settings2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

public class Host implements a_2 {
	private static final long FRAME_NANOS = 1_000_000_000L / 60;
	private final boolean paced;
	private final com.badlogic.gdx.graphics.c gl = new com.badlogic.gdx.graphics.c();
	private final d_2 audio = new d_2();
	private final Files files = new Files();
	private final Map<String, Preferences> preferences = new HashMap<>();
	private com.badlogic.gdx.n processor;
	private int fingers, frame;
	private FingerboardGame game;

	private final Graphics graphics = new Graphics() {
		public com.badlogic.gdx.graphics.c b() {
			return gl;
		}

		public int d() {
			return 800;
		}

		public int e() {
			return 480;
		}

		public float f() {
			// Always 1/60 s, even with paced false when frames run back to back, unlike a real
			// backend that measures the time between frames.
			return 1 / 60f;
		}

		public float g() {
			return 1.5f;
		}
	};

	private final Input input = new Input() {
		public void a(com.badlogic.gdx.n p) {
			processor = p;
		}

		public boolean a() {
			return fingers > 0;
		}
	};

	private static final Settings2 PLATFORM = new Settings2() {
		public String getText(String url) {
			try {
				URLConnection c = URI.create(url).toURL().openConnection();
				c.setConnectTimeout(5000);
				c.setReadTimeout(5000);
				try (InputStream in = c.getInputStream()) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			} catch (Exception x) {
				return null;
			}
		}

		public void remove(String url) {
			System.out.println("open " + url);
		}

		public Boolean isReady() {
			return true;
		}
	};

	public Host(boolean paced) {
		this.paced = paced;
		com.badlogic.gdx.g.a = this;
		com.badlogic.gdx.g.b = graphics;
		com.badlogic.gdx.g.d = input;
		com.badlogic.gdx.g.e = files;
		com.badlogic.gdx.g.g = gl;
	}

	public Graphics a() {
		return graphics;
	}

	public d_2 b() {
		return audio;
	}

	public Input c() {
		return input;
	}

	public Files d() {
		return files;
	}

	public Preferences getPreferences(String name) {
		return preferences.computeIfAbsent(name, Preferences::new);
	}

	public void start() {
		game = new FingerboardGame(PLATFORM);
		game.create();
	}

	public void frames(int n) {
		long next = System.nanoTime();
		for (int i = 0; i < n; i++) {
			// Cleared before each render, so lastFrame and the frames command show only the last
			// frame's draws.
			com.badlogic.gdx.graphics.g2d.g.FRAME.clear();
			game.render();
			frame++;
			if (paced) {
				next += FRAME_NANOS;
				// Waits until an absolute deadline, so a late frame shortens the next waits;
				// parkNanos returns at once for a negative delay, which lets frames catch up.
				LockSupport.parkNanos(next - System.nanoTime());
			}
		}
	}

	public void down(int x, int y) {
		fingers++;
		if (processor != null) processor.a(x, y);
	}

	public void drag(int x, int y, int pointer) {
		if (processor != null) processor.a(x, y, pointer);
	}

	public void up(int x, int y) {
		fingers = Math.max(0, fingers - 1);
		if (processor != null) processor.b(x, y);
	}

	public void key(int code) {
		if (processor != null) processor.a(code);
	}

	public void pause() {
		game.pause();
	}

	public void resume() {
		game.resume();
	}

	public void dispose() {
		game.dispose();
	}

	public List<String> lastFrame() {
		return new ArrayList<>(com.badlogic.gdx.graphics.g2d.g.FRAME);
	}

	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "frames" -> {
				frames(Integer.parseInt(w[1]));
				System.out.println("-- frame " + frame);
				lastFrame().forEach(System.out::println);
			}
			case "down" -> down(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			case "drag" -> drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
			case "up" -> up(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			case "key" -> key(Integer.parseInt(w[1]));
			case "pause" -> pause();
			case "resume" -> resume();
			// A blank line splits to a single empty word, so it lands here and does nothing.
			case "" -> {
			}
			default -> System.err.println("unknown command: " + line);
		}
	}

	public static void main(String[] args) throws IOException {
		Host host = new Host(true);
		host.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) host.command(line);
		host.dispose();
	}
}
