// Stand-in for libGDX's PerspectiveCamera (obfuscated name graphics.k), written from its callers.
// Viewport viewportWidth x 100, near 1, far 100, up (0, 1, 0). Screen coordinates for unproject are
// Gdx.graphics pixels with y growing downward and z the window depth 0..1.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.h;

public class k {
	private static final float NEAR = 1, FAR = 100;
	public final h a = new h(), b = new h(0, 0, -1);
	public float o;
	private final float aspect;
	private final Matrix4 combined = new Matrix4(), inverse = new Matrix4();
	public final Frustum l = new Frustum(combined);

	public k(float fieldOfView, float viewportWidth) {
		o = fieldOfView;
		aspect = viewportWidth / 100;
	}

	// update
	public void a() {
		float t = 1 / (float) Math.tan(Math.toRadians(o) / 2);
		h d = b.a().e();
		h s = new h(-d.c, 0, d.a).e(); // d x up, fine while d is not exactly vertical
		h u = new h(s.b * d.c - s.c * d.b, s.c * d.a - s.a * d.c, s.a * d.b - s.b * d.a);
		Matrix4 view = new Matrix4().set(s.a, s.b, s.c, -dot(s, a), u.a, u.b, u.c, -dot(u, a),
				-d.a, -d.b, -d.c, dot(d, a), 0, 0, 0, 1);
		combined.set(t / aspect, 0, 0, 0, 0, t, 0, 0, 0, 0, -(FAR + NEAR) / (FAR - NEAR),
				-2 * FAR * NEAR / (FAR - NEAR), 0, 0, -1, 0).mul(view);
		inverse.set(combined.val).inv();
	}

	// apply
	public void a(c gl) {
	}

	// unproject
	public void a(h v) {
		float sw = com.badlogic.gdx.g.b.d(), sh = com.badlogic.gdx.g.b.e();
		inverse.prj(v.a(2 * v.a / sw - 1, 2 * (sh - v.b) / sh - 1, 2 * v.c - 1));
	}

	private static float dot(h p, h q) {
		return p.a * q.a + p.b * q.b + p.c * q.c;
	}
}
