// Stand-in for libGDX's Preferences, written from its callers: a properties file named after the
// preferences, in the folder given by -Dprefs.dir (default ~/.prefs).
package com.badlogic.gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class Preferences {
	private final Properties values = new Properties();
	private final File file;

	public Preferences(String name) {
		file = new File(System.getProperty("prefs.dir", System.getProperty("user.home") + "/.prefs"), name);
		try (InputStream in = new FileInputStream(file)) {
			values.load(in);
		} catch (IOException missing) {
			// no file yet: empty preferences
		}
	}

	public void a(String key, int value) {
		values.setProperty(key, String.valueOf(value));
	}

	public void a(String key, String value) {
		values.setProperty(key, value);
	}

	public void a(String key, boolean value) {
		values.setProperty(key, String.valueOf(value));
	}

	public void a() {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// Writes the plain properties format, while libGDX's desktop preferences use
			// Properties.storeToXML, so the two kinds of file are not interchangeable.
			values.store(out, null);
		} catch (IOException x) {
			throw new UncheckedIOException(x);
		}
	}

	public int b(String key, int defaultValue) {
		String v = values.getProperty(key);
		return v == null ? defaultValue : Integer.parseInt(v);
	}

	public String b(String key) {
		return values.getProperty(key, "");
	}

	public boolean a(String key) {
		return Boolean.parseBoolean(values.getProperty(key));
	}
}
