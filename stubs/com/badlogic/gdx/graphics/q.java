// Stand-in for libGDX's Texture (obfuscated name graphics.q), written from its callers: checks that
// the image opens and keeps its file name; binding, filters and dispose do nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class q {
	public final String path;

	public q(FileHandle file) {
		path = file.path;
		try (InputStream in = file.b()) {
			if (ImageIO.read(in) == null) throw new RuntimeException("Not an image: " + path);
		} catch (IOException x) {
			throw new RuntimeException("Cannot read image " + path, x);
		}
	}

	public q(FileHandle file, n format, boolean useMipMaps) {
		this(file);
	}

	public void a(s min, s mag) {
	}

	public void a() {
	}

	public void c() {
	}
}
