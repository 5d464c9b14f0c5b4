// Stand-in for libGDX's Mesh (obfuscated name graphics.h), written from its callers: keeps the
// bounding box of its vertices; drawing does nothing.
package com.badlogic.gdx.graphics;

public class h {
	private final com.badlogic.gdx.math.a.a bounds;

	public h(com.badlogic.gdx.math.a.a bounds) {
		this.bounds = bounds;
	}

	public void f() {
	}

	public com.badlogic.gdx.math.a.a h() {
		return bounds;
	}
}
