// Stand-in for libGDX's Frustum, written from its callers: tests points against a camera's combined matrix.
package com.badlogic.gdx.math;

public class Frustum {
	// Points on a face (such as one unprojected at window depth 0) count as inside despite rounding.
	private static final float EDGE = 1.001f;
	private final Matrix4 combined;

	public Frustum(Matrix4 combined) {
		this.combined = combined;
	}

	// pointInFrustum
	public boolean a(h point) {
		h p = combined.prj(point.a());
		return Math.abs(p.a) <= EDGE && Math.abs(p.b) <= EDGE && Math.abs(p.c) <= EDGE;
	}
}
