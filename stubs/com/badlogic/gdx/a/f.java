// Stand-in for libGDX's AssetManager (obfuscated name a.f), written from its callers. Textures and
// fonts load by themselves; other types need a loader set with setLoader.
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.k;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.q;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
	private final Map<Class<?>, k> loaders = new HashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();
	private final Map<String, Object[]> queued = new LinkedHashMap<>();

	public void setLoader(Class<?> type, k loader) {
		loaders.put(type, loader);
	}

	public void b(String name, Class<?> type) {
		a(name, type, null);
	}

	public void a(String name, Class<?> type, c params) {
		// A name that is already loaded or queued is ignored, where libGDX's AssetManager counts
		// references for repeated loads.
		if (!loaded.containsKey(name)) queued.putIfAbsent(name, new Object[] {type, params});
	}

	public boolean a() {
		Iterator<Map.Entry<String, Object[]>> it = queued.entrySet().iterator();
		if (it.hasNext()) {
			Map.Entry<String, Object[]> next = it.next();
			it.remove();
			String name = next.getKey();
			Class<?> type = (Class<?>) next.getValue()[0];
			Object asset;
			// The font image is taken from the font's base name, so ui/font.fnt loads ui/font.png;
			// libGDX reads page names from inside the .fnt.
			if (type == q.class) asset = new q(com.badlogic.gdx.g.e.b(name));
			else if (type == BitmapFont.class) asset = new BitmapFont(com.badlogic.gdx.g.e.b(name),
					com.badlogic.gdx.g.e.b(name.substring(0, name.lastIndexOf('.')) + ".png"));
			else asset = loaders.get(type).a(this, name, (c) next.getValue()[1]);
			loaded.put(name, asset);
		}
		return queued.isEmpty();
	}

	public void b() {
		while (!a()) {
		}
	}

	public boolean b(String name) {
		return loaded.containsKey(name);
	}

	public Object a(String name, Class<?> type) {
		Object asset = loaded.get(name);
		if (!type.isInstance(asset)) throw new RuntimeException("Asset not loaded: " + name);
		return asset;
	}
}
