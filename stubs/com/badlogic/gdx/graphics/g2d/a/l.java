// Stand-in for libGDX's TiledObject (obfuscated name g2d.a.l), written from its callers.
package com.badlogic.gdx.graphics.g2d.a;

import java.util.HashMap;

public class l {
	// type, x, y and properties
	public String b;
	public int c, d;
	public final HashMap<String, String> h = new HashMap<>();
}
