package com.zalvonor.fingerboardHD.assets;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.a.a.k;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.h;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class MeshLoader extends k {
	@Override
	public final com.badlogic.gdx.utils.a a(String fileName, com.badlogic.gdx.a.c parameter) {
		return null;
	}

	@Override
	public final Object a(f assetManager, String fileName, com.badlogic.gdx.a.c parameter) {
		return loadMesh(fileName);
	}

	/**
	 * The resolver is handed to the superclass; loadMesh opens files through a(fileName).
	 */
	public MeshLoader(e resolver) {
		super(resolver);
	}

	/**
	 * An IOException is passed on, so a file that can't be read is not taken for a loaded mesh.
	 */
	private h loadMesh(String fileName) {
		try (InputStream in = a(fileName).b()) {
			return com.badlogic.gdx.graphics.a.a.a.a.a(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
