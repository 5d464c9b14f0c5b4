// Stand-in for libGDX's Rectangle (obfuscated name math.f), written from its callers.
package com.badlogic.gdx.math;

public class f {
	public float a, b, c, d;

	public f() {
	}

	public f(f r) {
		this(r.a, r.b, r.c, r.d);
	}

	public f(float x, float y, float width, float height) {
		a = x;
		b = y;
		c = width;
		d = height;
	}
}
