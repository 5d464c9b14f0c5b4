// Stand-in for libGDX's AssetLoaderParameters (obfuscated name a.c), written from its callers.
package com.badlogic.gdx.a;

public class c {
}
