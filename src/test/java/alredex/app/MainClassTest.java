/*
 * Runs the program's main method, then checks that the words factory holds exactly these nine
 * distinct words, in any order.
 */
package alredex.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import alredex.ui.commons.model.WordsFactory;

import java.util.Set;

import org.junit.jupiter.api.Test;

class MainClassTest {

	@Test
	void mainFillsTheWordsFactoryWithEachNonEmptyWordOnce() {
		MainClass.main(new String[0]);
		assertEquals(Set.of("abcdefghi", "dddd", "jakiś", "tekst", "l", "a", "ala", "ma", "kota"),
				WordsFactory.getInstance().getWords());
	}
}
