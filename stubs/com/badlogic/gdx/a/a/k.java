// Stand-in for libGDX's SynchronousAssetLoader (obfuscated name a.a.k), written from its callers.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.c;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.files.FileHandle;

public abstract class k {
	private final e resolver;

	public k(e resolver) {
		this.resolver = resolver;
	}

	public FileHandle a(String fileName) {
		return resolver.a(fileName);
	}

	public abstract com.badlogic.gdx.utils.a a(String fileName, c parameter);

	public abstract Object a(f manager, String fileName, c parameter);
}
