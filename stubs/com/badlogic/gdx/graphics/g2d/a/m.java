// Stand-in for libGDX's TiledObjectGroup (obfuscated name g2d.a.m), written from its callers.
package com.badlogic.gdx.graphics.g2d.a;

import java.util.ArrayList;

public class m {
	// objects
	public final ArrayList<l> e = new ArrayList<>();
}
