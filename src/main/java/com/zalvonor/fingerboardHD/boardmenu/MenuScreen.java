/*
 * Shows a menu whose board image slides right, then turns touches into a choice. While the screen
 * is active, update moves slideOffset toward slideDistance, and render reveals the practice and
 * third buttons as the board passes them. Touch down, a(int,int), records which region was hit,
 * but only once the slide is done. Touch up, b(int,int), acts on the first recorded flag and then
 * clears them all. A choice sets the static selection and finished and may change GameScreen
 * flags; the sound button instead rewrites the isSoundEnabled preference.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.n;
import com.zalvonor.fingerboardHD.FingerboardGame;

public final class MenuScreen implements n, ManagedScreen {
	
	/**
	 * Set to 2 after play, and to 1 after practice, the third button or a resume; it is static, so
	 * every instance shares it.
	 */
	public static int selection = 0;
	
	private g batch;
	private q logoTexture;
	private q backgroundTexture;
	private q boardTexture;
	private q buttonsTexture;
	/**
	 * Each pressed flag is set on touch down, switches render to that button's pressed image, and
	 * is cleared on the next touch up.
	 */
	private boolean playPressed;
	private boolean practicePressed;
	private boolean thirdButtonPressed;
	private boolean soundTogglePressed;
	private boolean facebookPressed;
	private boolean twitterPressed;
	private boolean resumeRequested;
	/**
	 * The final x of the board image; touch down ignores input until slideOffset reaches it.
	 */
	private final int slideDistance = 472;
	private boolean finished = false;
	private final Matrix4 projection = new Matrix4();
	private int slideOffset = 0;
	private int rating = 0;
	/**
	 * Set by show and cleared by hide; while it is false, render draws nothing and update stops
	 * the slide.
	 */
	private boolean active = true;
	
	public MenuScreen() {	
		batch = new g();
		
		backgroundTexture = new q(com.badlogic.gdx.g.e.b("data/menubg2.jpg"), com.badlogic.gdx.graphics.n.RGB888, false);
		backgroundTexture.a(s.Linear, s.Linear);

		logoTexture = new q(com.badlogic.gdx.g.e.b("data/logo.png"));
		logoTexture.a(s.Linear, s.Linear);
		
		boardTexture = (q) FingerboardGame.assets.a("data/finger_board.png",q.class);
		boardTexture.a(s.Linear, s.Linear);
		
		buttonsTexture = (q) FingerboardGame.assets.a("data/buttons.png",q.class);
		buttonsTexture.a(s.Linear, s.Linear);

		com.badlogic.gdx.g.d.a(this);
		
		projection.a(800, 480);
		batch.a(projection);
		
        // versionCode is written as 1, and prefs.a() is called, only when it reads 0; any other
        // stored value is left untouched.
        if(GameScreen.prefs.b("versionCode", 0) == 0) {
            GameScreen.prefs.a("versionCode", 1);
            GameScreen.prefs.a();
        }
        
        rating = GameScreen.prefs.b("rating", 3);      
	}

	public void render(a_2 app) {
		if(active) {
			// clear color and depth buffers
			app.a().b().glClear(16640);
		
			batch.a();	
			batch.a(backgroundTexture, 0, 0, 800, 480, 0, 0, 2048, 1024);
			batch.a(logoTexture, 18, 340, 276, 138, 0, 0, 1024, 512);
			
			//PLAY BUTTON
			if(playPressed)
				batch.a(buttonsTexture, 20, 101, 178, 71, 0, 159, 446, 185);
			else 
				batch.a(buttonsTexture, 20, 136, 178, 36, 0, 0, 446, 92);		
		
			//PRACTICE BUTTON
			if(slideOffset >= 154 ) {
				// The practice button appears once slideOffset reaches 154 and the third button at
				// 338, so they show one after the other as the board slides.
				if(practicePressed)
					batch.a(buttonsTexture, 229, 101, 148, 71, 536, 159, 371, 185);
				else
					batch.a(buttonsTexture, 229, 136, 148, 36, 536, 0, 371, 92);
			}
			
			//OTHER BUTTON
			if(slideOffset >= 338) {
				if(thirdButtonPressed)
					batch.a(buttonsTexture, 408, 101, 147, 71, 995, 159, 368, 185);
				else
					batch.a(buttonsTexture, 408, 136, 147, 36, 995, 0, 368, 92);
			}
			
			//SOUND TOGGLE
			if(soundTogglePressed)
				batch.a(buttonsTexture, 750, -33, 40, 79, 1410, 159, 102, 205);
			else if(FingerboardGame.sounds.soundEnabled)
				batch.a(buttonsTexture, 750, 10, 40, 36, 1410, 0, 102, 98);
			else
				batch.a(buttonsTexture, 750, 7, 43, 40, 1550, 0, 108, 102);
			
			//FACEBOOK
			if(facebookPressed)
				batch.a(buttonsTexture, 686, 10, 50, 50, 980, 855, 126, 126);
			else
				batch.a(buttonsTexture, 686, 10, 50, 50, 980, 705, 126, 126);
			
			//TWITTER
			if(twitterPressed)
				batch.a(buttonsTexture, 620, 9, 50, 50, 642, 855, 126, 126);
			else
				batch.a(buttonsTexture, 622, 9, 50, 50, 1693, 855, 126, 126);
			
			batch.a(boardTexture, slideOffset, 52, 800, 480, 0, 0, 2048, 1024);

					
			batch.b();
		}
	}

	/**
	 * Steps slideOffset by 20 plus app.a().f() per call, snapping to slideDistance when 20 more
	 * would pass it: from 460, 480 exceeds 472, so it becomes 472.
	 */
	public void update(a_2 app) {
		if(active) {
			if(slideOffset < slideDistance) {
				if(slideOffset + 20 > slideDistance)
					slideOffset = slideDistance;
				else
					slideOffset += 20 + app.a().f();
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Calls c() only on the batch and the two textures this class built itself; board and buttons
	 * came from FingerboardGame.assets and are not touched here.
	 */
	public void dispose() {
		backgroundTexture.c();
		logoTexture.c();
		batch.c();
	}
	
	public void show() {
		active = true;
	}
	
	public void hide() {
		active = false;
	}

	// key down
	public boolean a(int keycode) {
		return false;
	}

	// touch down
	public boolean a(int screenX, int screenY) {
		// Before the slide ends no flag is set, so the matching touch up does nothing.
		if(slideOffset >= slideDistance) {
			float relX = (float)screenX / com.badlogic.gdx.g.b.d();
			float relY = (float)screenY / com.badlogic.gdx.g.b.e();	
			 
			// The three main buttons share this band; gaps such as relX 0.25 to 0.27 hit nothing,
			// and relX 0.3 selects practice.
			if(relY > 0.62f && relY <= 0.76f) {
				if(relX > 0.01f && relX <= 0.25f) {
					playPressed = true;
				}
				else if(relX > 0.27f && relX <= 0.47f) { 
					practicePressed = true;
				}
				else if(relX > 0.5f && relX <= 0.7f) {
					thirdButtonPressed = true;
				}	
			}
			else if(relY > 0.89f) {
				if(relX > 0.77f && relX < 0.84f){
					twitterPressed = true;
				}
				else if(relX > 0.86f && relX < 0.92f){
					facebookPressed = true;
				}
				else if(relX > 0.93f) {
					soundTogglePressed = true;
				}
			}
		}
		return false;
	}

	// touch dragged
	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	// touch up
	public boolean b(int screenX, int screenY) {	
		// Only the first set flag in this else-if chain acts; the flags are then all cleared,
		// whatever happened.
		if(playPressed) {
			// Play leaves scoringDisabled and practiceMode as they were, unlike the two buttons
			// below.
			selection = 2;
			finished = true;
			if(FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tapSound.a(0.5f);
			}
		}

		else if(practicePressed) {
			// Practice and the third button both clear scoringDisabled and differ only in practiceMode.
			GameScreen.scoringDisabled = false;
			GameScreen.practiceMode = true;
			selection = 1;
			finished = true;
			if(FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tapSound.a(0.5f);
			}
		}
		
		else if(thirdButtonPressed) {
			selection = 1;
			GameScreen.scoringDisabled = false;
			GameScreen.practiceMode = false;
			finished = true;
			if(FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tapSound.a(0.5f);
			}
		}
		
		else if(soundTogglePressed) {					
			// Flips the stored flag, flushes it, then reads it back so sounds matches what was
			// saved. The tap sound therefore plays only when sound is being turned on.
			GameScreen.prefs.a("isSoundEnabled", !GameScreen.prefs.a("isSoundEnabled"));
			GameScreen.prefs.a();
			FingerboardGame.sounds.soundEnabled = GameScreen.prefs.a("isSoundEnabled");
			
			if(FingerboardGame.sounds.soundEnabled) {
				FingerboardGame.sounds.tapSound.a(0.5f);
			}
		}
		else if(facebookPressed) {
			// These two branches pass a page path to the platform and leave finished false, so the
			// menu stays up.
			FingerboardGame.platform.remove("facebook.com/examplegames");
		}
		else if(twitterPressed) {
			FingerboardGame.platform.remove("twitter.com/exampledev");
		}
		
		else if(resumeRequested) {
			// Resume sets scoringDisabled to true, the reverse of practice and the third button,
			// and plays no tap sound.
			GameScreen.scoringDisabled = true;
			selection = 1;
			finished = true;
		}
		resumeRequested = false;
		playPressed = false;
		practicePressed =false;
		thirdButtonPressed =false;
		soundTogglePressed = false;
		facebookPressed = false;
		twitterPressed = false;
		
		return false;
	}
}
