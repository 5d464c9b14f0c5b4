/*
 * Methods a screen offers: per-call render and update, visibility changes, cleanup and a
 * completion flag.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;

public interface ManagedScreen {
	void render(a_2 app);
	void update(a_2 app);
	void show();
	void hide();
	void dispose();
	boolean isFinished();
}
