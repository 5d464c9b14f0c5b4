// Stand-in for libGDX's Audio (obfuscated name d_2), written from its callers.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class d_2 {
	public com.badlogic.gdx.b.b a(FileHandle file) {
		return new com.badlogic.gdx.b.b(file.path);
	}
}
