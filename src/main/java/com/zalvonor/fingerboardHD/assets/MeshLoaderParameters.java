/*
 * Adds nothing to com.badlogic.gdx.a.c; the empty body only gives it its own type.
 */
package com.zalvonor.fingerboardHD.assets;

public final class MeshLoaderParameters extends com.badlogic.gdx.a.c {

}
