// Stand-in for libGDX's SpriteBatch (obfuscated name g2d.g), written from its callers: every draw
// adds a line to FRAME (the host clears it before each frame); the rest does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;

public class g {
	public static final List<String> FRAME = new ArrayList<>();

	// begin
	public void a() {
	}

	// end
	public void b() {
	}

	// dispose
	public void c() {
	}

	// disableBlending
	public void d() {
	}

	// enableBlending
	public void e() {
	}

	// setProjectionMatrix
	public void a(Matrix4 projection) {
	}

	// setTransformMatrix
	public void b(Matrix4 transform) {
	}

	// setColor(r, g, b, 1)
	public void a(float r, float g, float b) {
	}

	// the full-screen overlay
	public void a(q texture) {
		FRAME.add("texture " + texture.path);
	}

	// an off-screen-object marker, turned by angle degrees
	public void a(q texture, float x, float y, float angle, int marker) {
		FRAME.add("texture " + texture.path);
	}

	public void a(q texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
			int srcHeight) {
		FRAME.add("texture " + texture.path);
	}
}
