// Stand-in for libGDX's TileMapRendererLoader.TileMapParameter (obfuscated name a.a.s), written from
// its callers. Tiles are not drawn, so the image folder is not needed.
package com.badlogic.gdx.a.a;

public class s extends com.badlogic.gdx.a.c {
	public s(String imageDirectory) {
	}
}
