// Stand-in for libGDX's Vector2 (obfuscated name math.g), written from its callers.
package com.badlogic.gdx.math;

public class g {
	public float e, f;

	public g() {
	}

	public g(float x, float y) {
		a(x, y);
	}

	// set
	public g a(float x, float y) {
		e = x;
		f = y;
		return this;
	}

	public g a(g v) {
		return a(v.e, v.f);
	}

	// cpy
	public g a() {
		return new g(e, f);
	}

	// mul
	public g a(float s) {
		return a(e * s, f * s);
	}

	// sub
	public g b(g v) {
		return a(e - v.e, f - v.f);
	}

	// len
	public float b() {
		return (float) Math.sqrt(e * e + f * f);
	}

	// add
	public g b(float x, float y) {
		return a(e + x, f + y);
	}

	public g c(g v) {
		return b(v.e, v.f);
	}
}
