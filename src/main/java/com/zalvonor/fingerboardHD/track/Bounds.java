/*
 * Fills four g fields from two f values: each min copies a and b, and each max adds c to a and d
 * to b.
 */
package com.zalvonor.fingerboardHD.track;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.g;

public class Bounds {
	
	public final g outerMin;
	public final g innerMax;
	public final g innerMin;
	public final g outerMax;
	
	public Bounds() {
		outerMin = new g(0, 0);
		innerMax = new g(0, 0);
		innerMin = new g(0, 0);
		outerMax = new g(0, 0);
	}
	
	public Bounds(f out, f in) {
		this();
		setBounds(out, in);
	}
	
	/**
	 * Writes into the existing final g objects in place, so anything holding these references sees
	 * the new values.
	 */
	public final void setBounds(f out, f in) {
		outerMin.e = out.a;
		outerMin.f = out.b;
		innerMax.e = in.a + in.c;
		innerMax.f = in.b + in.d;
		innerMin.e = in.a;
		innerMin.f = in.b;
		outerMax.e = out.a + out.c;
		outerMax.f = out.b + out.d;
	}

}
