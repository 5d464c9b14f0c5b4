// Stand-in for libGDX's Pixmap.Format (obfuscated name graphics.n), written from its callers.
package com.badlogic.gdx.graphics;

public enum n {
	RGB565, RGB888
}
