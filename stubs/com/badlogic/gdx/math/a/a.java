// Stand-in for libGDX's BoundingBox (obfuscated name math.a.a), written from its callers.
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.h;

public class a {
	private final h min, max;

	public a(h min, h max) {
		this.min = min;
		this.max = max;
	}

	// getDimensions
	public h a() {
		return max.a().c(min);
	}
}
