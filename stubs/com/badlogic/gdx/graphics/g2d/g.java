// Stand-in for libGDX's SpriteBatch (obfuscated name g2d.g), written from its callers: every draw
// adds a line to FRAME (the host clears it before each frame), a marker with its place and turn;
// the rest does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
		FRAME.add(String.format(Locale.ROOT, "texture %s at %.0f,%.0f turned %.1f", texture.path, x, y, angle));
	}

	public void a(q texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
			int srcHeight) {
		FRAME.add("texture " + texture.path);
	}
}
