// Stand-in for libGDX's Intersector (obfuscated name math.b), written from its callers.
package com.badlogic.gdx.math;

public class b {
	// Whether segment p1-p2 meets segment p3-p4 (end points count; parallel segments never meet).
	public static boolean a(g p1, g p2, g p3, g p4) {
		float d = (p4.f - p3.f) * (p2.e - p1.e) - (p4.e - p3.e) * (p2.f - p1.f);
		if (d == 0) return false;
		float ua = ((p4.e - p3.e) * (p1.f - p3.f) - (p4.f - p3.f) * (p1.e - p3.e)) / d;
		float ub = ((p2.e - p1.e) * (p1.f - p3.f) - (p2.f - p1.f) * (p1.e - p3.e)) / d;
		return ua >= 0 && ua <= 1 && ub >= 0 && ub <= 1;
	}
}
