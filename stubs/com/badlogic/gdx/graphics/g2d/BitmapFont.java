// Stand-in for libGDX's BitmapFont, written from its callers: every glyph is 16 pixels wide, and
// drawing adds `text "<string>" <x>,<y>` to the batch's FRAME; a disposed font draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.UncheckedIOException;

public class BitmapFont {
	private boolean disposed;

	public static class TextBounds {
		public float a;
	}

	public BitmapFont(FileHandle fontFile, FileHandle imageFile) {
		try {
			fontFile.b().close();
			imageFile.b().close();
		} catch (IOException x) {
			throw new UncheckedIOException(x);
		}
	}

	public void a(g batch, CharSequence text, float x, float y) {
		if (!disposed) g.FRAME.add("text \"" + text + "\" " + number(x) + "," + number(y));
	}

	// getBounds
	public TextBounds a(CharSequence text) {
		TextBounds bounds = new TextBounds();
		bounds.a = text.length() * 16;
		return bounds;
	}

	// dispose
	public void c() {
		disposed = true;
	}

	private static String number(float v) {
		return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
	}
}
