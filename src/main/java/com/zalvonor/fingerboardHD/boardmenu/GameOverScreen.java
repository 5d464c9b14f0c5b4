/*
 * Shows the results of a run and lets the player pick one of three buttons. The constructor
 * fetches fonts and textures from FingerboardGame.assets and at once merges GameScreen.board's
 * score into the "Highscores" preference and its combo into "XP". update slides the score in, then
 * the XP gain, then a marker for the new entry, and render draws them with up to ten list rows.
 * a(int, int) sets a pressed flag from the coordinates, and b(int, int) turns that flag into
 * lastChoice and finished.
 */
package com.zalvonor.fingerboardHD.boardmenu;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.n;
import com.zalvonor.fingerboardHD.FingerboardGame;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public final class GameOverScreen implements n, ManagedScreen {

	/**
	 * Holds 0, 1 or 2 for the first, second or third button, set in b(int, int); it is static, so
	 * it can still be read once this screen reports finished.
	 */
	public static int lastChoice;

	private final Matrix4 screenMatrix, transformMatrix;
	private final NumberFormat numberFormat;
	private final q backgroundTexture, buttonsTexture;
	private final BitmapFont scoreFont, listFont, xpFont;
	private final g batch;
	private String[] highscores;
	/**
	 * update moves scoreX from 1024 down to 780, then xpX from 1024 to 774, then markerX from -224
	 * up to 70.
	 */
	private int scoreX, markerX, xpX;
	private boolean firstButtonPressed, secondButtonPressed, thirdButtonPressed;
	private boolean finished = false;

	public GameOverScreen() {
		screenMatrix = new Matrix4();
		transformMatrix = new Matrix4();
		highscores = null;
		scoreX = 1024;
		markerX = -224;
		xpX = 1024;

		batch = new g();

		backgroundTexture = (q) FingerboardGame.assets.a("data/gameoverbg.jpg", q.class);
		backgroundTexture.a(s.Linear, s.Linear);

		buttonsTexture = (q) FingerboardGame.assets.a("data/buttons.png", q.class);
		buttonsTexture.a(s.Linear, s.Linear);

		scoreFont = (BitmapFont) FingerboardGame.assets.a("data/fonts/wickedgrit.fnt", BitmapFont.class);
		listFont = new BitmapFont(com.badlogic.gdx.g.e.b("data/fonts/impactlabel20b.fnt"), com.badlogic.gdx.g.e.b("data/fonts/impactlabel20b.png"));
		xpFont = (BitmapFont) FingerboardGame.assets.a("data/fonts/wickedgrit26w.fnt", BitmapFont.class);

		com.badlogic.gdx.g.d.a(this);

		screenMatrix.a(800f, 480f);
		batch.a(screenMatrix);
		batch.b(transformMatrix);

		numberFormat = NumberFormat.getInstance();
		
		// This runs once, here, so GameScreen.board must already hold the finished run's score and
		// combo.
		saveScores();
	}
	
	// Entries are stored as ",score|date"; the current score is inserted before the first lower one.
	private void saveScores() {
		boolean done = false;
		int index = 0;
		String list = "";
		Date today = Calendar.getInstance().getTime();
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yy");
		String curList = GameScreen.prefs.b("Highscores");
		// An empty preference leaves highscores null, so the loop is skipped and the score becomes
		// the only entry.
		highscores = curList.length() > 0 ? curList.substring(1).split("\\,") : null;
		if (highscores != null) {
			for (String entry : highscores) {
				// Example with the old list ",900|d1,500|d2" and a score of 700: 900 is not lower,
				// so it is copied; 500 is lower, so ",700|today" goes in first and 500 follows,
				// giving three entries in descending order.
				if (!done && Integer.parseInt(entry.split("\\|")[0]) < GameScreen.board.score) {
					list += "," + GameScreen.board.score + "|" + dateFormat.format(today);
					done = true;
					index++;
					// If the inserted score fills the tenth slot, this break drops the entry that
					// would have become the eleventh.
					if (index == 10) break;
				}
				list += "," + entry;
				index++;
				if (index == 10) break;
			}
		}
		// An unplaced score is appended only when the old list had fewer than ten entries, so the
		// list keeps at most ten.
		if (!done && (highscores == null || highscores.length < 10)) {
			list += "," + GameScreen.board.score + "|" + dateFormat.format(today);
		}
		// This changes board.combo itself, so both the XP added below and the "+...XP" text in
		// render include the bonus: a combo of 300 becomes 850.
		if (GameScreen.board.combo > 250) GameScreen.board.combo += 550;
		// If the value read for "XP" plus the combo would exceed 32000, nothing is written, and
		// the gain is not clamped: 31900 plus 200 stays 31900.
		if ((GameScreen.prefs.b("XP", 0) + GameScreen.board.combo) <= 32000)
			GameScreen.prefs.a("XP", GameScreen.prefs.b("XP", 0) + GameScreen.board.combo);
		GameScreen.prefs.a("Highscores", list);
		GameScreen.prefs.a();

		// list is never empty here, because either the loop copied at least one entry or the score
		// was appended, so substring(1) always works and highscores ends up as the saved list.
		highscores = list.substring(1).split("\\,");
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void render(a_2 app) {
		app.a().b().glClear(16640);

		batch.a();
		batch.d();
		batch.a(backgroundTexture, 0f, 0f, 800f, 480f, 0, 0, 2048, 1024);
		batch.e();

		int index = 0;
		for (String entry : highscores) {
			String[] split = entry.split("\\|");
			String value = numberFormat.format(Integer.parseInt(split[0]));
			// Pads the formatted score to ten characters before the date, so a five-character
			// value such as "1,234" gets five spaces.
			char[] spaces = new char[10 - value.length()];
			Arrays.fill(spaces, ' ');
			value += new String(spaces);
			value += split[1];
			listFont.a(batch, value, 180, 446 - (index * 27));

			// The marker appears only after scoreX has reached 780, and on every row whose score
			// equals the current one, so a tie with an older entry marks both rows.
			if (Integer.parseInt(split[0]) == GameScreen.board.score && scoreX == 780) listFont.a(batch, "*****", index < 10 ? markerX : markerX + 14, 446 - (index * 27));
			index++;
			if (index == 10) break;
		}

		scoreFont.a(batch, numberFormat.format(GameScreen.board.score), scoreX - scoreFont.a(numberFormat.format(GameScreen.board.score)).a, 400);
		if (GameScreen.prefs.b("XP", 0) < 32000) xpFont.a(batch, "+" + numberFormat.format(GameScreen.board.combo) + "XP", xpX - xpFont.a("+" + numberFormat.format(GameScreen.board.combo) + "XP").a, 330);

		// Pressed buttons are drawn larger from source row 444; normal ones from row 349.
		if (firstButtonPressed) {
			batch.a(buttonsTexture, 653, 143, 141, 58, 1134, 444, 358, 145);
		} else {
			batch.a(buttonsTexture, 665, 155, 116, 31, 1166, 349, 291, 76);
		}

		if (secondButtonPressed) {
			batch.a(buttonsTexture, 546, 80, 242, 58, 0, 444, 619, 147);
		} else {
			batch.a(buttonsTexture, 548, 92, 234, 31, 0, 349, 604, 76);
		}
		
		if (thirdButtonPressed) {
			batch.a(buttonsTexture, 592, 20, 203, 58, 626, 444, 508, 147);
		} else {
			batch.a(buttonsTexture, 592, 32, 203, 31, 626, 349, 508, 76);
		}

		batch.b();
	}

	@Override
	public void update(a_2 app) {
		// Only one branch runs per update, so the three slides happen one after another. If
		// app.a().f() returns 0.016, each step is 18.016 and the result is truncated, so scoreX
		// goes 1024, 1005, 986, and the 13th update is clamped to 780.
		if (scoreX > 780) {
			scoreX = (int) (scoreX - (app.a().f() + 18));
			if (scoreX < 780) scoreX = 780;
		} else if (xpX > 774) {
			xpX = (int) (xpX - (app.a().f() + 18));
			if (xpX < 774) xpX = 774;
		} else if (markerX < 70) {
			markerX = (int) (markerX + (app.a().f() + 18));
			if (markerX > 70) markerX = 70;
		}
	}

	@Override
	public void dispose() {
		batch.c();
		listFont.c();
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	// Hit areas of the three buttons, as fractions of the screen size.
	@Override
	public boolean a(int x, int y) {
		// The three y bands do not overlap, so one call sets at most one flag. With d() returning
		// 800 and e() returning 480, a press at (700, 300) gives 0.875 and 0.625 and sets the
		// first flag.
		if (((float) x / com.badlogic.gdx.g.b.d()) > 0.82f && ((float) y / com.badlogic.gdx.g.b.e()) >= 0.58f && ((float) y / com.badlogic.gdx.g.b.e()) < 0.69f) firstButtonPressed = true;
		if (((float) x / com.badlogic.gdx.g.b.d()) > 0.68f && ((float) y / com.badlogic.gdx.g.b.e()) >= 0.72f && ((float) y / com.badlogic.gdx.g.b.e()) < 0.83f) secondButtonPressed = true;
		if (((float) x / com.badlogic.gdx.g.b.d()) > 0.75f && ((float) y / com.badlogic.gdx.g.b.e()) >= 0.85f && ((float) y / com.badlogic.gdx.g.b.e()) < 0.96f) thirdButtonPressed = true;
		
		return false;
	}

	@Override
	public boolean b(int x, int y) {
		// When more than one flag is set, the first, then the second, then the third takes
		// priority; a release with no flag set only clears them.
		if (firstButtonPressed) {
			if (FingerboardGame.sounds.soundEnabled) FingerboardGame.sounds.tapSound.a(0.5f);
			lastChoice = 0;
			finished = true;
		} else if (secondButtonPressed) {
			if (FingerboardGame.sounds.soundEnabled) FingerboardGame.sounds.tapSound.a(0.5f);
			lastChoice = 1;
			finished = true;
		} else if (thirdButtonPressed) {
			if (FingerboardGame.sounds.soundEnabled) FingerboardGame.sounds.tapSound.a(0.5f);
			lastChoice = 2;
			finished = true;
		}

		firstButtonPressed = false;
		secondButtonPressed = false;
		thirdButtonPressed = false;
		
		return false;
	}

	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer) {
		return false;
	}
}
