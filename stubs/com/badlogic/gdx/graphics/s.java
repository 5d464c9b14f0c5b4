// Stand-in for libGDX's Texture.TextureFilter (obfuscated name graphics.s), written from its callers.
package com.badlogic.gdx.graphics;

public enum s {
	Nearest, Linear
}
