// Stand-in for libGDX's Vector3 (obfuscated name math.h), written from its callers.
package com.badlogic.gdx.math;

public class h {
	public float a, b, c;

	public h() {
	}

	public h(float x, float y, float z) {
		a(x, y, z);
	}

	// set
	public h a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	public h a(h v) {
		return a(v.a, v.b, v.c);
	}

	// cpy
	public h a() {
		return new h(a, b, c);
	}

	// mul
	public h a(float s) {
		return a(a * s, b * s, c * s);
	}

	// add
	public h b(float x, float y, float z) {
		return a(a + x, b + y, c + z);
	}

	public h b(h v) {
		return b(v.a, v.b, v.c);
	}

	// tmp: a copy the caller may change
	public h b() {
		return a();
	}

	// div
	public h b(float s) {
		return a(a / s, b / s, c / s);
	}

	// sub
	public h c(h v) {
		return a(a - v.a, b - v.b, c - v.c);
	}

	// len
	public float d() {
		return (float) Math.sqrt(a * a + b * b + c * c);
	}

	// nor
	public h e() {
		float len = d();
		return len == 0 ? this : b(len);
	}

	// isZero
	public boolean f() {
		return a == 0 && b == 0 && c == 0;
	}
}
