// Stand-in for libGDX's OrthographicCamera (obfuscated name graphics.j), written from its callers.
// It looks down -z at the map plane; the viewport is viewportWidth x 100 units times the zoom,
// centred on the position, turned by the angles given to a(float). Window depth runs 0..1 over
// near 0 .. far 100. Screen coordinates are Gdx.graphics pixels: y grows downward going in to
// unproject, upward coming out of project (as in GL).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.h;

public class j {
	private static final float FAR = 100, HEIGHT = 100;
	public final h a = new h();
	public float o = 1;
	private final float width;
	private double turn;

	public j(float viewportWidth) {
		width = viewportWidth;
	}

	// rotate about the view axis
	public void a(float degrees) {
		turn += Math.toRadians(degrees);
	}

	// update: unproject and project always use the current fields
	public void a() {
	}

	// unproject
	public void a(h v) {
		float sw = com.badlogic.gdx.g.b.d(), sh = com.badlogic.gdx.g.b.e();
		float ux = (float) Math.sin(turn), uy = (float) Math.cos(turn);
		float rx = (v.a - sw / 2) * o * width / sw, ry = (sh / 2 - v.b) * o * HEIGHT / sh;
		v.a(a.a + rx * uy + ry * ux, a.b - rx * ux + ry * uy, a.c - v.c * FAR);
	}

	// project
	public void b(h v) {
		float sw = com.badlogic.gdx.g.b.d(), sh = com.badlogic.gdx.g.b.e();
		float ux = (float) Math.sin(turn), uy = (float) Math.cos(turn);
		float dx = v.a - a.a, dy = v.b - a.b;
		v.a(sw / 2 + (dx * uy - dy * ux) * sw / (o * width), sh / 2 + (dx * ux + dy * uy) * sh / (o * HEIGHT),
				(a.c - v.c) / FAR);
	}
}
