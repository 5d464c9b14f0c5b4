/*
 * Checks PromoLoader.parse on a sample reply: CRLF and LF line ends, a value that keeps later '='
 * signs, dropped blank and '='-less lines, and an empty map for empty or null text.
 */
package com.zalvonor.fingerboardHD.platform;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PromoLoaderTest {
	@Test
	public void readsKeyValueLinesAndNothingFromNoAnswer() {
		Map<String, String> promo = PromoLoader.parse("Active=true\r\nName=Deck\nURL=http://example.com/a=b\n\nnoise\n");
		assertEquals(Map.of("Active", "true", "Name", "Deck", "URL", "http://example.com/a=b"), promo);
		assertTrue(PromoLoader.parse("").isEmpty());
		assertTrue(PromoLoader.parse(null).isEmpty());
	}
}
