package alredex.ui.commons.model;

import alredex.ui.commons.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen of text cells, in row-major order.
 */
public class ScreenText {

	private List<TextCell> textList = new ArrayList<TextCell>();

	public List<TextCell> getTextList() {
		return textList;
	}

	public void setTextList(List<TextCell> textList) {
		this.textList = textList;
	}

	/**
	 * Words in the screen's cells, each cell counted by Utils.countWord.
	 */
	public int getWordCount() {
		int wordCount = 0;
		for (TextCell cell : textList) {
			wordCount += Utils.countWord(cell.getText());
		}
		return wordCount;
	}

	/**
	 * Cells whose text is not empty; the padding cells after a line break are left out.
	 */
	public int getNotEmptyCellCount() {
		int count = 0;
		for (TextCell cell : textList) {
			if (!cell.getText().isEmpty()) {
				++count;
			}
		}
		return count;
	}
}
