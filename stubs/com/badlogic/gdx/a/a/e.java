// Stand-in for libGDX's FileHandleResolver (obfuscated name a.a.e), written from its callers.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.files.FileHandle;

public interface e {
	FileHandle a(String fileName);
}
