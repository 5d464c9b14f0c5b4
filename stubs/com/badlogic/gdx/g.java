// Stand-in for libGDX's Gdx (obfuscated name g), written from its callers; the host fills it in.
package com.badlogic.gdx;

public class g {
	public static a_2 a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static com.badlogic.gdx.graphics.c g;
}
