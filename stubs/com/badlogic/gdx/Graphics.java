// Stand-in for libGDX's Graphics, written from its callers.
package com.badlogic.gdx;

public interface Graphics {
	com.badlogic.gdx.graphics.c b();

	int d();

	int e();

	float f();

	float g();
}
