/*
 * Draws the board scene and its on-screen display, and keeps the two views that place them. The
 * constructor fetches fonts, textures and the tiled map from FingerboardGame.assets, sizes
 * mainView and camera from the screen size and g.b.g(), and fills GameScreen.board's obstacle
 * lists from the map's objects. update applies pending turns and zoom, maps the player's
 * screenRect through mainView into sweepA and sweepB, moves mainView along the player's heading
 * when allowed, and projects each obstacle into its screenPositions entry. render clears the
 * screen, has the board kinds draw unless a zoom toggle was just made, and then batches either the
 * pause menu or the markers, buttons, score and timer. Both methods read and write GameScreen's
 * static board, input and renderer state.
 */
package com.zalvonor.fingerboardHD.assets;

import com.badlogic.gdx.graphics.g2d.a.j;
import com.badlogic.gdx.graphics.g2d.a.l;
import com.badlogic.gdx.graphics.g2d.a.m;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.h;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;
import com.zalvonor.fingerboardHD.gesture.SwipeResolver;

import java.util.Random;

public final class GameRenderer {
	/**
	 * dashText stands in for score and time while scoring is disabled; the two prefixes, zeroText
	 * and emptyText build the m:ss timer text in render.
	 */
	private final String dashText = "--";
	private final String pauseLabel = "PAUSE";
	private final String overMinutePrefix = "1:";
	private final String underMinutePrefix = "0:";
	private final String zeroText = "0";
	private final String plusPrefix = "+";
	private final String emptyText = "";
	private final Random random = new Random();
	/**
	 * -1 differs from any score or seconds value of zero or more, so the first frame that shows
	 * such a value builds its text.
	 */
	private int lastCount = -1;
	private int lastSeconds = -1;
	
	private Matrix4 projection = new Matrix4();
	
	public final g regionMin = new g(72, 72);
	public final g regionMax = new g(360, 360);
	
	/**
	 * Scratch vector reused by every projection in update and render; what it holds is only good
	 * until the next step that sets it.
	 */
	private h tempVec = new h();	
	/**
	 * Holds mainView.a after passing through mainView.b, as the reference point for marker
	 * distance and direction in render.
	 */
	private h cameraPos = new h();
	
	private com.badlogic.gdx.graphics.g2d.g batch = new com.badlogic.gdx.graphics.g2d.g();
	
	private BitmapFont largeFont;
	private BitmapFont smallFont;
	private BitmapFont titleFont;
	private q pauseOverlay;
	private q buttonsTexture;
	private com.badlogic.gdx.graphics.g2d.a.c mapRenderer;
	private j map;
	
	/**
	 * Cached display strings, rebuilt only when the score or secondsLeft changes; both stay null
	 * until the first frame outside practice mode.
	 */
	private String timeText;
	private String countText;
	
	private float aspectRatio;
	
	/**
	 * Base values for zoom 1; update multiplies both by GameScreen.board.zoom each frame.
	 */
	private float fieldOfView;
	private float mapZoom;
	public com.badlogic.gdx.graphics.j mainView;
	public k camera;
	
	public GameRenderer() {
		// Each asset is fetched by path from FingerboardGame.assets, so the loads for these paths
		// must be in place before a GameRenderer is built.
		this.largeFont = (BitmapFont) FingerboardGame.assets.a("data/fonts/wickedgrit40w.fnt", BitmapFont.class);
		this.smallFont = (BitmapFont) FingerboardGame.assets.a("data/fonts/wickedgrit26w.fnt", BitmapFont.class);
		this.titleFont = (BitmapFont) FingerboardGame.assets.a("data/fonts/wickedgrit138b.fnt", BitmapFont.class);
		this.pauseOverlay = (q) FingerboardGame.assets.a("data/pause_overlay.png", q.class);
		this.buttonsTexture = (q) FingerboardGame.assets.a("data/buttons.png", q.class);
		
		this.buttonsTexture.a(s.Nearest, s.Nearest);
		this.mapRenderer = (com.badlogic.gdx.graphics.g2d.a.c) FingerboardGame.assets.a("data/tiledmap/map.tmx", com.badlogic.gdx.graphics.g2d.a.c.class);
		this.map = mapRenderer.d();
		
		// Ratio of g.b.d() to g.b.e(); 800 by 480 gives about 1.667, so the 100 × aspectRatio values
		// below come to about 166.7.
		this.aspectRatio = (float) com.badlogic.gdx.g.b.d() / com.badlogic.gdx.g.b.e();
		
		// scaled against an 800x480 screen and a density of 1.5
		this.fieldOfView = 20.0F + 20.0F * (1.0F - 384000.0F / ((float) com.badlogic.gdx.g.b.d() * com.badlogic.gdx.g.b.e()));
		// At 800 by 480 the bracket is 1 − 384000/384000 = 0, giving 20, and with g.b.g() at 1.5
		// nothing is taken off. At 1280 by 720 it is 1 − 384000/921600 ≈ 0.583, giving about
		// 31.67; with g.b.g() at 2 the line removes a quarter, leaving about 23.75.
		fieldOfView -= fieldOfView * (1 - 1.5 / com.badlogic.gdx.g.b.g());
		this.mapZoom = 0.15f + 0.15f * (1.0F - 384000.0F / ((float) com.badlogic.gdx.g.b.d() * com.badlogic.gdx.g.b.e()));
		// Same scaling as fieldOfView with a base of 0.15, so 800 by 480 at 1.5 gives exactly
		// 0.15.
		mapZoom -= mapZoom * (1 - 1.5 / com.badlogic.gdx.g.b.g());
		
		this.mainView = new com.badlogic.gdx.graphics.j(100.0F * aspectRatio);
		this.mainView.a(-45);
		
		this.camera = new k(0, 100.0F * aspectRatio);
		this.camera.a.a(0, 40, 0);
		this.camera.b.a(0, 0, 0.01f).c(camera.a).e();
		
		// Every batch coordinate in render stays within 0–800 by 0–480 and is drawn through this
		// matrix.
		this.projection.a(800, 480);
		this.batch.a(projection);
		
		// Must run after mapRenderer and map are set; it appends to GameScreen.board's lists
		// without clearing them, so that board must exist first and each new GameRenderer appends
		// another copy of every object.
		loadMapObjects();
	}
	
	public final void randomizeStart() {
		// A new object replaces mainView, so nothing set on the previous one carries over.
		this.mainView = new com.badlogic.gdx.graphics.j(100.0F * aspectRatio);
		this.mainView.a(-45);
		
		// nextInt(3) yields 0, 1 or 2, so exactly one of the three start points is taken, each
		// with equal chance.
		switch (random.nextInt(3)) {
			case 0:
				mainView.a.a(180, 180, 0);
				break;
			case 1:
				mainView.a.a(240, 260, 0);
				break;
			case 2:
				mainView.a.a(200, 120, 0);
				break;
		}
	}
	
	public final void render(com.badlogic.gdx.a_2 app) {
		com.badlogic.gdx.graphics.c gl = app.a().b();
		
		// color and depth buffer bits
		gl.glClear(16640);		
		gl.glViewport(0, 0, com.badlogic.gdx.g.b.d(), com.badlogic.gdx.g.b.e());
				
		this.mapRenderer.a(mainView);
		this.camera.a();
		this.camera.a(com.badlogic.gdx.g.g);
		
		// zoomToggled suppresses the world draws for exactly one frame and is cleared here.
		if (!GameScreen.input.zoomToggled) {
			// Drawn in this order: rails, fences, ramps, half ramps, then the player.
			GameScreen.board.rails.render(gl);
			GameScreen.board.fences.render(gl);
			GameScreen.board.ramps.render(gl);
			GameScreen.board.halfRamps.render(gl);
			GameScreen.board.player.render(gl);
		} else {
			GameScreen.input.zoomToggled = false;
		}
		
		// Every batch draw below falls between this call and batch.b() at the end of render.
		this.batch.a();
		
		if (GameScreen.paused) {
			batch.a(pauseOverlay);
			titleFont.a(batch, pauseLabel, 20, 460);
			
			// Each of the three pause buttons has a pressed and a released form, each with its own
			// destination and source rectangle in buttonsTexture.
			if (GameScreen.input.upperButton) {
				batch.a(buttonsTexture, 590, 133, 200, 56, 1140, 858, 500, 140);
			} else {
				batch.a(buttonsTexture, 600, 140, 178, 39, 0, 610, 445, 98);
			}
			
			if (GameScreen.input.middleButton) {
				batch.a(buttonsTexture, 592, 75, 193, 54, 636, 455, 483, 136);
			} else {
				batch.a(buttonsTexture, 600, 80, 193, 39, 658, 610, 483, 98);
			}
			
			if (GameScreen.input.lowerButton) {
				batch.a(buttonsTexture, 640, 11, 178, 60, 1140, 715, 438, 150);
			} else {
				batch.a(buttonsTexture, 640, 22, 178, 39, 1140, 610, 440, 98);
			}
		} else {
			// Markers appear only once the zoom is exactly 1.
			if (GameScreen.board.zoom == 1) {
				// Read through GameScreen.renderer rather than this; the two name the same field
				// only when GameScreen.renderer is this object.
				cameraPos.a(GameScreen.renderer.mainView.a);
				mainView.b(cameraPos);
				
				// markers for nearby obstacles, clamped to the screen and turned towards the view center
				for (int i = 0; i < GameScreen.board.ramps.positions.size(); i++) {
					// tempVec is built from a chain on mainView.a with the ramp's e and f and the
					// factor 2.0, then passed through mainView.b the same way cameraPos was, so
					// the distance below compares the two on one scale.
					tempVec.a(GameScreen.renderer.mainView.a.a().b(GameScreen.board.ramps.positions.get(i).e, GameScreen.board.ramps.positions.get(i).f, 0).b(2.0F));
					mainView.b(tempVec);
					
					// Ramps use a base of 480, half ramps and rails 320; with g.b.g() at 1.5 the
					// limits are 1200 and 800. Markers are clamped to x 100–700 and y 100–380, so
					// a point at (850, 50) draws at (700, 100). The angle is atan2 of cameraPos
					// minus the marker plus 90, e.g. cameraPos straight above gives 180.
					if (cameraPos.a().c(tempVec).d() < 480.0F + (480.0F * com.badlogic.gdx.g.b.g())) {					
						batch.a(
								buttonsTexture,
								tempVec.a > 700.0F ? 700.0F : tempVec.a < 100.0F ? 100.0F : tempVec.a,
								tempVec.b > 380.0F ? 380.0F : tempVec.b < 100.0F ? 100.0F : tempVec.b,
								(float) (Math.toDegrees(Math.atan2(cameraPos.b - tempVec.b, cameraPos.a - tempVec.a)) + 90),
								329
						);
					}
				}
				
				for (int i = 0; i < GameScreen.board.halfRamps.positions.size(); i++) {
					tempVec.a(GameScreen.renderer.mainView.a.a().b(GameScreen.board.halfRamps.positions.get(i).a, GameScreen.board.halfRamps.positions.get(i).b, 0).b(2.0F));
					mainView.b(tempVec);
					
					if (cameraPos.a().c(tempVec).d() < 320.0F + (320.0F * com.badlogic.gdx.g.b.g())) {					
						batch.a(buttonsTexture, tempVec.a > 700.0F ? 700.0F : tempVec.a < 100.0F ? 100.0F : tempVec.a,
								tempVec.b > 380.0F ? 380.0F : tempVec.b < 100.0F ? 100.0F : tempVec.b,
								(float) (Math.toDegrees(Math.atan2(cameraPos.b - tempVec.b, cameraPos.a - tempVec.a)) + 90),
								329
						);
					}
				}
				
				for (int i = 0; i < GameScreen.board.rails.positions.size(); i++) {
					tempVec.a(GameScreen.renderer.mainView.a.a().b(GameScreen.board.rails.positions.get(i).a, GameScreen.board.rails.positions.get(i).b, 0).b(2.0F));
					mainView.b(tempVec);
					
					if (cameraPos.a().c(tempVec).d() < 320.0F + (320.0F * com.badlogic.gdx.g.b.g())) {					
						// Rails pass 489 as the last value where ramps and half ramps pass 329.
						batch.a(buttonsTexture, tempVec.a > 700.0F ? 700.0F : tempVec.a < 100.0F ? 100.0F : tempVec.a,
												   tempVec.b > 380.0F ? 380.0F : tempVec.b < 100.0F ? 100.0F : tempVec.b,
												   (float) (Math.toDegrees(Math.atan2(cameraPos.b - tempVec.b, cameraPos.a - tempVec.a)) + 90),
												   489
						);
					}
				}
			}
			
			// Pressed, the button moves from y −10 to −5 and reads source row 151; the source
			// column switches from 1856 to 1680 once the zoom is 1.
			batch.a(
					buttonsTexture,
					730,
					GameScreen.input.zoomRequested ? -5 : -10,
					65,
					62,
					GameScreen.board.zoom == 1 ? 1680 : 1856,
					GameScreen.input.zoomRequested ? 151 : 0,
					164,
					155
			);
			
			// The pause button likewise swaps its destination and source rectangle while
			// pauseRequested is set.
			if (GameScreen.input.pauseRequested) {
				batch.a(buttonsTexture, 11, 11, 48, 49, 820, 852, 128, 132);
			} else {
				batch.a(buttonsTexture, 12, 13, 45, 46, 820, 705, 122, 122);
			}
			
			// Practice mode skips both panels, the score and the timer text.
			if (!GameScreen.practiceMode) {
				batch.a(buttonsTexture, 0, 434, 318, 46, 0, 709, 796, 114);
				
				if (GameScreen.board.score != lastCount) {
					countText = GameScreen.board.score + "";
					lastCount = GameScreen.board.score;
				}
				
				largeFont.a(batch, GameScreen.scoringDisabled ? dashText : countText, 160 - largeFont.a(countText).a, 472);
				batch.a(buttonsTexture, 574, 434, 226, 46, 0, 824, 566, 115);
				
				if (GameScreen.board.secondsLeft != lastSeconds) {
					// Gives m:ss for 0–119 seconds: 65 becomes "1:" + "0" + 5 = "1:05", 75 gives
					// "1:15", 9 gives "0:09" and 42 gives "0:42".
					timeText = GameScreen.board.secondsLeft >= 60 ? overMinutePrefix : underMinutePrefix;
					timeText += ((GameScreen.board.secondsLeft >= 60 && GameScreen.board.secondsLeft < 70 || GameScreen.board.secondsLeft < 10) ? zeroText : emptyText) + (GameScreen.board.secondsLeft >= 60 ? (GameScreen.board.secondsLeft - 60) : GameScreen.board.secondsLeft);
					lastSeconds = GameScreen.board.secondsLeft;
				}
				
				largeFont.a(batch, GameScreen.scoringDisabled ? dashText : timeText, 696, 472);
			}
			
			// The "+points" text shows only while scoring is enabled and player.score is above
			// zero.
			if (!GameScreen.scoringDisabled && GameScreen.board.player.score > 0) {
				smallFont.a(batch, plusPrefix + GameScreen.board.player.score, 355, 340);
			}
		}
		
		batch.b();
	}
	
	public final void update(float delta) {
		// A pending turn is applied to mainView and added to angle once, then cleared so the next
		// update does not repeat it.
		if (GameScreen.board.pendingTurn != 0) {
			mainView.a(GameScreen.board.pendingTurn);
			GameScreen.board.angle += GameScreen.board.pendingTurn;
			GameScreen.board.pendingTurn = 0;
			
			// Keeps angle in 0–359: any value at or above 360 is set to 0, and a negative one such
			// as −15 becomes 345.
			if (GameScreen.board.angle >= 360) {
				GameScreen.board.angle = 0;
			} else if (GameScreen.board.angle < 0) {
				GameScreen.board.angle = 360 + GameScreen.board.angle;
			}
		}
		
		// At zoom 1 they take the full constructor values; the zoom scales both.
		this.camera.o = fieldOfView * GameScreen.board.zoom;
		this.mainView.o = mapZoom * GameScreen.board.zoom;
		
		// sweepA takes the screenRect corners (a, b) and (a + c, b + d) through mainView.a and
		// stores the first as origin and the difference as extent.
		tempVec.a(GameScreen.board.player.screenRect.a, GameScreen.board.player.screenRect.b, 0);
		mainView.a(tempVec);
				
		GameScreen.board.player.sweepA.a = tempVec.a;
		GameScreen.board.player.sweepA.b = tempVec.b;
		
		tempVec.a(GameScreen.board.player.screenRect.a + GameScreen.board.player.screenRect.c, GameScreen.board.player.screenRect.b + GameScreen.board.player.screenRect.d, 0);
		mainView.a(tempVec);
		
		GameScreen.board.player.sweepA.c = tempVec.a - GameScreen.board.player.sweepA.a;
		GameScreen.board.player.sweepA.d = tempVec.b - GameScreen.board.player.sweepA.b;
		
		// Checked on sweepA before setBounds; sweepB is checked only after setBounds has
		// run.
		boolean slowDrop = GameScreen.board.player.rolling && SwipeResolver.keepInBounds(GameScreen.board.player.sweepA);
		
		// sweepB uses the other diagonal, (a, b + d) to (a + c, b), in the same origin-plus-extent
		// form.
		tempVec.a(GameScreen.board.player.screenRect.a, GameScreen.board.player.screenRect.b + GameScreen.board.player.screenRect.d, 0);
		mainView.a(tempVec);
				
		GameScreen.board.player.sweepB.a = tempVec.a;
		GameScreen.board.player.sweepB.b = tempVec.b;
		
		tempVec.a(GameScreen.board.player.screenRect.a + GameScreen.board.player.screenRect.c, GameScreen.board.player.screenRect.b, 0);
		mainView.a(tempVec);
		
		GameScreen.board.player.sweepB.c = tempVec.a - GameScreen.board.player.sweepB.a;
		GameScreen.board.player.sweepB.d = tempVec.b - GameScreen.board.player.sweepB.b;
		
		GameScreen.board.player.setBounds(GameScreen.board.player.sweepA, GameScreen.board.player.sweepB);
		// slowDrop ends up true when the player is rolling and either sweep passes keepInBounds.
		slowDrop = slowDrop || (!slowDrop && GameScreen.board.player.rolling && SwipeResolver.keepInBounds(GameScreen.board.player.sweepB));
		
		// Movement happens only when rolling, not slowDrop and not turnLocked; the factor is speed
		// × (0.06 + delta), so speed 10 at delta 0.016 gives 0.76.
		if (GameScreen.board.player.rolling && !slowDrop && !GameScreen.board.player.turnLocked) {
			mainView.a.b(GameScreen.board.player.heading.b().a(GameScreen.board.player.speed * (0.06F + delta)));
		}
		
		// turnLocked lasts for a single update.
		GameScreen.board.player.turnLocked = false;
		
		mainView.a();
		
		// project each obstacle to the screen, zeroed when outside the view
		for (int i = 0; i < GameScreen.board.ramps.positions.size(); i++) {
			// Ramp positions are read through e and f, the other kinds through a and b, matching
			// the types loadMapObjects adds for each kind.
			tempVec.a(GameScreen.board.ramps.positions.get(i).e, GameScreen.board.ramps.positions.get(i).f, 0);
			mainView.b(tempVec);			
			camera.a(tempVec);
			
			if (camera.l.a(tempVec)) {
				GameScreen.board.ramps.screenPositions.get(i).a(tempVec.a, tempVec.b, tempVec.c);
			} else {
				GameScreen.board.ramps.screenPositions.get(i).a(0, 0, 0);
			}
		}
		
		for (int i = 0; i < GameScreen.board.halfRamps.positions.size(); i++) {
			tempVec.a(GameScreen.board.halfRamps.positions.get(i).a, GameScreen.board.halfRamps.positions.get(i).b, 0);
			mainView.b(tempVec);			
			camera.a(tempVec);
			
			if (camera.l.a(tempVec)) {
				GameScreen.board.halfRamps.screenPositions.get(i).a(tempVec.a, tempVec.b, tempVec.c);
			} else {
				GameScreen.board.halfRamps.screenPositions.get(i).a(0, 0, 0);
			}
		}
		
		for (int i = 0; i < GameScreen.board.fences.positions.size(); i++) {
			tempVec.a(GameScreen.board.fences.positions.get(i).a, GameScreen.board.fences.positions.get(i).b, 0);
			mainView.b(tempVec);			
			camera.a(tempVec);
			
			if (camera.l.a(tempVec)) {
				GameScreen.board.fences.screenPositions.get(i).a(tempVec.a, tempVec.b, tempVec.c);
			} else {
				GameScreen.board.fences.screenPositions.get(i).a(0, 0, 0);
			}
		}
		
		for (int i = 0; i < GameScreen.board.rails.positions.size(); i++) {
			tempVec.a(GameScreen.board.rails.positions.get(i).a, GameScreen.board.rails.positions.get(i).b, 0);
			mainView.b(tempVec);			
			camera.a(tempVec);
			
			if (camera.l.a(tempVec)) {
				GameScreen.board.rails.screenPositions.get(i).a(tempVec.a, tempVec.b, tempVec.c);
			} else {
				GameScreen.board.rails.screenPositions.get(i).a(0, 0, 0);
			}
		}
	}
	
	/**
	 * Per kind, positions, screenPositions, angles and, except for fences, offsets, hitAreas and targetAreas
	 * are parallel lists filled together, so index i refers to the same map object in each.
	 */
	private void loadMapObjects() {
		f rect = new f();
		
		// Visits every object of every group in map.b; an object whose b is none of the four kind
		// names adds nothing.
		for (m group : map.b) {
			for (l object : group.e) {
				// map object coordinates to world units
				rect.a = this.mapRenderer.b() * ((object.c / 512.0F) / 36.0F);
				rect.b = this.mapRenderer.a() * ((object.d / 512.0F) / 36.0F);
				
				if (object.b.equals("Ramp")) {
					GameScreen.board.ramps.positions.add(new g(rect.a, rect.b));
					GameScreen.board.ramps.screenPositions.add(new h(0, 0, 0));
					GameScreen.board.ramps.offsets.add(new g(0, 0));
					
					// The "angle" property is parsed as an integer, so a value that is not a
					// number throws NumberFormatException out of the constructor. With an angle,
					// width and depth come from modelBounds; without one, from modelWidth and
					// modelDepth.
					if (object.h.containsKey("angle")) {
						GameScreen.board.ramps.angles.add(Integer.parseInt((String) object.h.get("angle")));
						rect.c = GameScreen.board.ramps.modelBounds.a().c;
						rect.d = GameScreen.board.ramps.modelBounds.a().a;
					} else {
						GameScreen.board.ramps.angles.add(0);
						rect.c = GameScreen.board.ramps.modelWidth;
						rect.d = GameScreen.board.ramps.modelDepth;
					}
					
					// Centres the rectangle on the map point. rect is reused for every object, so
					// hitAreas keeps a copy.
					rect.a -= rect.c / 2;
					rect.b -= rect.d / 2;
					
					GameScreen.board.ramps.hitAreas.add(new f(rect));
					// targetAreas holds the same rectangle mirrored: x moves to the right edge and
					// the width turns negative, so (10, 4, 6, 2) gives (16, 4, −6, 2).
					GameScreen.board.ramps.targetAreas.add(new f(rect.a + rect.c, rect.b, -rect.c, rect.d));
				} else if (object.b.equals("HalfRamp")) {
					GameScreen.board.halfRamps.positions.add(new h(rect.a, rect.b, 0));
					GameScreen.board.halfRamps.screenPositions.add(new h(0, 0, 0));
					GameScreen.board.halfRamps.offsets.add(new g(0, 0));
					
					if (object.h.containsKey("angle")) {
						GameScreen.board.halfRamps.angles.add(Integer.parseInt((String) object.h.get("angle")));
						rect.c = GameScreen.board.halfRamps.modelBounds.a().c;
						rect.d = GameScreen.board.halfRamps.modelBounds.a().a;
					} else {
						GameScreen.board.halfRamps.angles.add(0);
						rect.c = GameScreen.board.halfRamps.modelWidth;
						rect.d = GameScreen.board.halfRamps.modelDepth;
					}
										
					rect.a -= rect.c / 2;
					rect.b -= rect.d / 2;
										
					GameScreen.board.halfRamps.hitAreas.add(new f(rect));
					GameScreen.board.halfRamps.targetAreas.add(new f(rect.a + rect.c, rect.b, -rect.c, rect.d));
				} else if (object.b.equals("Rail")) {
					GameScreen.board.rails.positions.add(new h(rect.a, rect.b, 0));
					GameScreen.board.rails.screenPositions.add(new h(0, 0, 0));
					GameScreen.board.rails.offsets.add(new g(0, 0));
					
					if (object.h.containsKey("angle")) {
						GameScreen.board.rails.angles.add(Integer.parseInt((String) object.h.get("angle")));
						rect.c = GameScreen.board.rails.modelBounds.a().c;
						rect.d = GameScreen.board.rails.modelBounds.a().a;
						
						// Rails are offset differently from ramps: with an angle x moves by c/2.3
						// (c = 4.6 shifts it 2) and y by the full d; without one x moves by the
						// full c and y by d/1.65.
						rect.a -= rect.c / 2.3f;
						rect.b -= rect.d;
					} else {
						GameScreen.board.rails.angles.add(0);
						rect.c = GameScreen.board.rails.modelWidth;
						rect.d = GameScreen.board.rails.modelDepth;
						
						rect.a -= rect.c;
						rect.b -= rect.d / 1.65f;
					}
					
					GameScreen.board.rails.hitAreas.add(new f(rect));
					GameScreen.board.rails.targetAreas.add(new f(rect.a + rect.c, rect.b, -rect.c, rect.d));
				} else if (object.b.equals("Fence")) {
					GameScreen.board.fences.positions.add(new h(rect.a, rect.b, 0));
					GameScreen.board.fences.screenPositions.add(new h(0, 0, 0));
					
					if (object.h.containsKey("angle")) {
						GameScreen.board.fences.angles.add(Integer.parseInt((String) object.h.get("angle")));
					} else {
						GameScreen.board.fences.angles.add(0);
					}
				}
			}
		}
	}
}
