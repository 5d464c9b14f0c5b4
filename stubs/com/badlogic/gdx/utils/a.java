// Stand-in for libGDX's Array (obfuscated name utils.a), written from its callers.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class a {
	public int size;
	private final ArrayList<Object> items = new ArrayList<>();

	public void add(Object item) {
		items.add(item);
		size++;
	}

	public Object get(int index) {
		return items.get(index);
	}

	public Object removeIndex(int index) {
		size--;
		return items.remove(index);
	}

	public void clear() {
		items.clear();
		size = 0;
	}
}
