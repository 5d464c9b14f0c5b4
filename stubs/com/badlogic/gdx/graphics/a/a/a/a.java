// Stand-in for libGDX's ObjLoader (obfuscated name graphics.a.a.a.a), written from its callers:
// reads the "v x y z" lines of a Wavefront .obj into a mesh with their bounding box.
package com.badlogic.gdx.graphics.a.a.a;

import com.badlogic.gdx.math.h;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class a {
	public static com.badlogic.gdx.graphics.h a(InputStream in) throws IOException {
		float inf = Float.POSITIVE_INFINITY;
		float[] box = {inf, inf, inf, -inf, -inf, -inf};
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			String[] t = line.trim().split("\\s+");
			if (!t[0].equals("v")) continue;
			for (int i = 0; i < 3; i++) {
				float v = Float.parseFloat(t[i + 1]);
				box[i] = Math.min(box[i], v);
				box[i + 3] = Math.max(box[i + 3], v);
			}
		}
		return new com.badlogic.gdx.graphics.h(new com.badlogic.gdx.math.a.a(
				new h(box[0], box[1], box[2]), new h(box[3], box[4], box[5])));
	}
}
