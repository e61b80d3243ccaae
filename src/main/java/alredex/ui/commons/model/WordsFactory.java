package alredex.ui.commons.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The one store of words; each non-empty word is held once, in the order it came.
 */
public class WordsFactory {

	private static final WordsFactory INSTANCE = new WordsFactory();

	private final Set<String> words = new LinkedHashSet<String>();

	private WordsFactory() {
	}

	public static WordsFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Empty and blank words are left out, as Utils.countWord leaves them out.
	 */
	public void add(String word) {
		if (!word.trim().isEmpty()) {
			words.add(word);
		}
	}

	public void add(String[] wordArray) {
		for (String word : wordArray) {
			add(word);
		}
	}

	public Set<String> getWords() {
		return Collections.unmodifiableSet(words);
	}
}
