// Stand-in for libGDX's Application (obfuscated name a_2), written from its callers.
package com.badlogic.gdx;

public interface a_2 {
	Graphics a();

	d_2 b();

	Input c();

	Files d();

	Preferences getPreferences(String name);
}
