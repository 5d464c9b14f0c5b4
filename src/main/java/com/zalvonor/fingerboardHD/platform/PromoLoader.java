package com.zalvonor.fingerboardHD.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the promo server's answer: one Key=Value pair a line.
 */
public final class PromoLoader {
	/** Null or empty text gives an empty map. */
	public static Map<String, String> parse(String text) {
		Map<String, String> promo = new HashMap<>();
		if (text == null) return promo;
		for (String line : text.split("\r?\n")) {
			int split = line.indexOf('=');
			if (split > 0) promo.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
		}
		return promo;
	}
}
