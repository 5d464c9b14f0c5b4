// Stand-in for libGDX's Input, written from its callers.
package com.badlogic.gdx;

public interface Input {
	void a(n processor);

	boolean a();
}
