/*
 * Checks that Utils.countWord splits at newlines and tabs and counts no word for a lone dash.
 */
package alredex.ui.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilsTest {

	@Test
	void countWordSplitsAtLineBreaksTabsAndEverySeparator() {
		StringBuilder lines = new StringBuilder();
		for (int i = 1; i <= 50; i++) {
			lines.append("heron ").append(i).append('\n');
		}
		// Fifty lines of two words each, "heron" and the number, give 100.
		assertEquals(100, Utils.countWord(lines.toString()));
		assertEquals(7, Utils.countWord("Amber lanterns glow\nbeside quiet harbours tonight"));
		assertEquals(2, Utils.countWord("one\ttwo"));
		assertEquals(2, Utils.countWord("yes - no"));
	}
}
