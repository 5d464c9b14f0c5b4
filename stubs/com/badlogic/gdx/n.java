// Stand-in for libGDX's InputProcessor (obfuscated name n), written from its callers.
package com.badlogic.gdx;

public interface n {
	boolean a(int keycode);

	boolean a(int x, int y);

	boolean b(int x, int y);

	boolean a(int x, int y, int pointer);
}
