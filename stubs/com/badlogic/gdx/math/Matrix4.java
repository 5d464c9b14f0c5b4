// Stand-in for libGDX's Matrix4, written from its callers and the cameras' needs. Row-major.
package com.badlogic.gdx.math;

public class Matrix4 {
	/**
	 * Row-major here, so val[3] holds the x translation; libGDX's Matrix4 is column-major, with it
	 * at val[12].
	 */
	public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	// setToOrtho2D(0, 0, w, h), depth 0..1
	public void a(float w, float h) {
		set(2 / w, 0, 0, -1, 0, 2 / h, 0, -1, 0, 0, -2, -1, 0, 0, 0, 1);
	}

	public Matrix4 set(float... values) {
		System.arraycopy(values, 0, val, 0, 16);
		return this;
	}

	// this = this * m
	public Matrix4 mul(Matrix4 m) {
		float[] r = new float[16];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++) r[i * 4 + j] += val[i * 4 + k] * m.val[k * 4 + j];
		return set(r);
	}

	public Matrix4 inv() {
		double[] m = new double[32];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) m[r * 8 + c] = val[r * 4 + c];
			m[r * 8 + 4 + r] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int r = c + 1; r < 4; r++) if (Math.abs(m[r * 8 + c]) > Math.abs(m[p * 8 + c])) p = r;
			for (int k = 0; k < 8; k++) {
				double t = m[c * 8 + k];
				m[c * 8 + k] = m[p * 8 + k];
				m[p * 8 + k] = t;
			}
			// A singular matrix gives a zero pivot here and fills val with infinities or NaN,
			// where libGDX's inv throws.
			double d = m[c * 8 + c];
			for (int k = 0; k < 8; k++) m[c * 8 + k] /= d;
			for (int r = 0; r < 4; r++) {
				double f = m[r * 8 + c];
				if (r != c) for (int k = 0; k < 8; k++) m[r * 8 + k] -= f * m[c * 8 + k];
			}
		}
		for (int r = 0; r < 4; r++) for (int c = 0; c < 4; c++) val[r * 4 + c] = (float) m[r * 8 + 4 + c];
		return this;
	}

	// Transforms the point in place, with the perspective divide.
	public h prj(h v) {
		float[] m = val;
		float w = m[12] * v.a + m[13] * v.b + m[14] * v.c + m[15];
		return v.a((m[0] * v.a + m[1] * v.b + m[2] * v.c + m[3]) / w,
				(m[4] * v.a + m[5] * v.b + m[6] * v.c + m[7]) / w,
				(m[8] * v.a + m[9] * v.b + m[10] * v.c + m[11]) / w);
	}
}
