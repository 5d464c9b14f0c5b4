// Stand-in for libGDX's Files, written from its callers: every file is internal (on the classpath).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
	public FileHandle b(String path) {
		return new FileHandle(path);
	}

	public FileHandle a(String path, f type) {
		return new FileHandle(path);
	}
}
