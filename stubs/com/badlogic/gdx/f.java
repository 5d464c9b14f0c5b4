// Stand-in for libGDX's Files.FileType (obfuscated name f), written from its callers.
package com.badlogic.gdx;

public enum f {
	Internal
}
