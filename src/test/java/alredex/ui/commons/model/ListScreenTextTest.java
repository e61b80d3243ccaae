/*
 * Tests how ListScreenText cuts text into screens of cells for a row count, column count, column
 * width and font, and how ScreenText counts words and non-empty cells. The split tests use text
 * short enough for one screen, join the cells back to check nothing is lost, and measure each cell
 * with the metrics of the same font. Word mode must cut only next to a separator; cell mode must
 * fill each cell until one more character would overflow.
 */
package alredex.ui.commons.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class ListScreenTextTest {

	private static final Font FONT = new Font("Dialog", Font.PLAIN, 12);
	/**
	 * A JLabel supplies font metrics without showing a window.
	 */
	private static final FontMetrics METRICS = new JLabel().getFontMetrics(FONT);
	private static final String TEXT = "Reading fast is a skill, and practice makes it easier every day.";

	/**
	 * Also asserts the split gave one screen, so callers see all cells.
	 */
	private static List<TextCell> cells(List<ScreenText> screens) {
		assertEquals(1, screens.size());
		return screens.get(0).getTextList();
	}

	private static String joined(List<TextCell> cells) {
		StringBuilder text = new StringBuilder();
		// Joins the cells by toString, so matching the input shows no character was lost or added.
		cells.forEach(text::append);
		return text.toString();
	}

	@Test
	void wordSplittingEndsEveryCellAtAWordBoundaryWithinTheWidth() {
		List<TextCell> cells = cells(new ListScreenText(30, 1, 80, FONT).splitTextAroundWord(TEXT));
		assertEquals(TEXT, joined(cells));
		for (int i = 0; i < cells.size(); i++) {
			String text = cells.get(i).getText();
			assertTrue(METRICS.stringWidth(text) <= 80, text);
			// The last cell has no follower; for every other cell the cut must sit next to a
			// separator on one side or the other.
			if (i + 1 < cells.size()) {
				char next = cells.get(i + 1).getText().charAt(0);
				assertTrue(TextCell.isWordsSeparator(text.charAt(text.length() - 1))
						|| TextCell.isWordsSeparator(next), text + "|" + next);
			}
		}
	}

	@Test
	void cellSplittingFillsEveryCellToTheWidthAndCutsWords() {
		List<TextCell> cells = cells(new ListScreenText(30, 2, 80, FONT).splitTextAroundCell(TEXT));
		assertEquals(TEXT, joined(cells));
		boolean wordCut = false;
		for (int i = 0; i + 1 < cells.size(); i++) {
			String text = cells.get(i).getText();
			String next = cells.get(i + 1).getText();
			assertTrue(METRICS.stringWidth(text) <= 80, text);
			// Adding the next cell's first character must pass 80 pixels, so each cell holds as
			// much as fits.
			assertTrue(METRICS.stringWidth(text + next.charAt(0)) > 80, text);
			// At least one cut must fall between two non-separators, inside a word.
			wordCut |= !TextCell.isWordsSeparator(text.charAt(text.length() - 1))
					&& !TextCell.isWordsSeparator(next.charAt(0));
		}
		assertTrue(wordCut);
	}

	@Test
	void aCharacterWiderThanTheColumnGetsACellOfItsOwnInBothModes() {
		// One pixel is narrower than each of these characters; the timeouts fail a split that
		// loops when nothing fits.
		ListScreenText narrow = new ListScreenText(30, 1, 1, FONT);
		List<String> expected = Arrays.asList("t", "o", " ", "b", "e");
		List<TextCell> byWord = assertTimeoutPreemptively(Duration.ofSeconds(20),
				() -> cells(narrow.splitTextAroundWord("to be")));
		List<TextCell> byCell = assertTimeoutPreemptively(Duration.ofSeconds(20),
				() -> cells(narrow.splitTextAroundCell("to be")));
		assertEquals(expected, byWord.stream().map(TextCell::getText).toList());
		assertEquals(expected, byCell.stream().map(TextCell::getText).toList());
	}

	@Test
	void aNewlineEndsTheRowAndFullRowsStartANewScreen() {
		List<ScreenText> screens = new ListScreenText(2, 3, 200, FONT).splitTextAroundWord("ab\ncd\nef");
		assertEquals(2, screens.size());
		List<TextCell> first = screens.get(0).getTextList();
		// The newline pads the rest of the three-column row with empty cells and stays out of the
		// text; two rows fill the screen, so "ef" opens a second.
		assertEquals(Arrays.asList("ab", "", "", "cd", "", ""), first.stream().map(TextCell::getText).toList());
		assertTrue(first.get(0).isLastCell());
		assertEquals("ef", screens.get(1).getTextList().get(0).getText());
	}

	@Test
	void screenCountsWordsOfItsCellsAndSkipsEmptyCells() {
		ScreenText screen = new ScreenText();
		// Each non-empty cell holds two words around its separators; the two empty cells add no
		// words and are not counted.
		screen.setTextList(Arrays.asList(new TextCell("one, two"), new TextCell(""),
				new TextCell(" three; four. "), new TextCell("")));
		assertEquals(4, screen.getWordCount());
		assertEquals(2, screen.getNotEmptyCellCount());
	}
}
