// Stand-in for libGDX's TileMapRenderer (obfuscated name g2d.a.c), written from its callers: holds
// the map and its size in map units; rendering does nothing.
package com.badlogic.gdx.graphics.g2d.a;

public class c {
	private final j map;
	private final int width, height;

	public c(j map, int width, int height) {
		this.map = map;
		this.width = width;
		this.height = height;
	}

	// getMap
	public j d() {
		return map;
	}

	// render
	public void a(com.badlogic.gdx.graphics.j camera) {
	}

	// getMapWidthUnits
	public int b() {
		return width;
	}

	// getMapHeightUnits
	public int a() {
		return height;
	}
}
