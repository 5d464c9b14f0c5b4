// Stand-in for libGDX's GL10 (obfuscated name graphics.c), written from its callers: every call does nothing.
package com.badlogic.gdx.graphics;

public class c {
	public void glClear(int mask) {
	}

	public void glViewport(int x, int y, int width, int height) {
	}

	public void glEnable(int cap) {
	}

	public void glDisable(int cap) {
	}

	public void glBlendFunc(int src, int dst) {
	}

	public void glActiveTexture(int texture) {
	}

	// glPushMatrix
	public void b() {
	}

	// glPopMatrix
	public void a() {
	}

	// glTranslatef
	public void a(float x, float y, float z) {
	}

	// glRotatef
	public void b(float angle, float x, float y, float z) {
	}

	// glColor4f
	public void a(float r, float g, float b, float a) {
	}
}
