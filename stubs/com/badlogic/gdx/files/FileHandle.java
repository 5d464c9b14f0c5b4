// Stand-in for libGDX's FileHandle, written from its callers: an internal file read from the classpath.
package com.badlogic.gdx.files;

import java.io.InputStream;

public class FileHandle {
	public final String path;

	public FileHandle(String path) {
		this.path = path;
	}

	public InputStream b() {
		InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
		if (in == null) throw new RuntimeException("File not found: " + path);
		return in;
	}
}
