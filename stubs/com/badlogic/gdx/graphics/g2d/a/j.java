// Stand-in for libGDX's TiledMap (obfuscated name g2d.a.j), written from its callers.
package com.badlogic.gdx.graphics.g2d.a;

import java.util.ArrayList;

public class j {
	// objectGroups
	public final ArrayList<m> b = new ArrayList<>();
}
