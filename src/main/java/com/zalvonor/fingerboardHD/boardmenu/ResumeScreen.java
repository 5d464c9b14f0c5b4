/*
 * Draws the text "Resuming..." on each render and reports finished once FingerboardGame.assets.a()
 * returns true, which update rechecks on every call; show and hide do nothing.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.math.Matrix4;
import com.zalvonor.fingerboardHD.FingerboardGame;

public final class ResumeScreen implements ManagedScreen {
	  private boolean finished = false;
	  private final Matrix4 projection = new Matrix4();
	  private final String resumingText = "Resuming...";
	  private final g batch;
	  private final BitmapFont font;
	  
	  
	  public ResumeScreen() {
		  batch = new  g();
		  // we get our font from resources.
		  font = new BitmapFont(com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.fnt"), com.badlogic.gdx.g.e.b("data/fonts/wickedgrit24w.png"));
		  
		  projection.a(800, 480);
		  batch.a(projection);
	  }
	  
	  public boolean isFinished() {
	    return finished;
	  }

	  public void render(com.badlogic.gdx.a_2 app) { 
	    // clear color buffer
	    app.a().b().glClear(16384);
	    
	    batch.a();
	    // The text starts at 415 less half of font.a(resumingText).a; if that value is 130, it
	    // starts at x 350.
	    font.a(batch, resumingText, 415 - (font.a(resumingText).a / 2f), 128);
	    batch.b();
	  }

	  public void update(com.badlogic.gdx.a_2 app) {
	    // finished once the asset manager reports loading done
	    finished = FingerboardGame.assets.a();
	  }

	  public void show() { }

	  public void hide() { }

	  /**
	   * This class created both objects, so both get c() here.
	   */
	  public void dispose() { 
	    batch.c();
	    font.c();
	  }
}
