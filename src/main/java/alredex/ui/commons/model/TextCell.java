package alredex.ui.commons.model;

import java.awt.Color;

/**
 * Policko ktere obsahuje textovy data
 */
public class TextCell {

	/**
	 * Word boundaries for trimTextRight. Newline is not a separator here.
	 */
	public static char[] wordsSeparators = { ' ', ',', '.', '?', '!', '"', '\'',
			'-', '+', '=', '(', ')', '{', '}', ';' };

	private String text;

	private Boolean visible;

	private Color fontColor;

	private boolean lastCell = false;
	
	private boolean marked = false;

	public TextCell(String text) {
		this(text, false);
	}

	public TextCell(String text, boolean visible) {
		this.text = text;
		this.visible = visible;
		this.fontColor = Color.GRAY;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Boolean isVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	/**
	 * nastaví barvu písma textu
	 *
	 * @param fontColor
	 */
	public void setFontColor(Color fontColor) {
		this.fontColor = fontColor;
	}

	/**
	 * Vrátí barvu písma textu
	 *
	 * @return barva písma textu.
	 */
	public Color getFontColor() {
		return fontColor;
	}

	/**
	 * Vrátí hodnotu true pokud textová buňka je poslední v řádce. V případě note-padu
	 * tzn obsahuje znak \n (end of line)
	 *
	 * @return hodnotu true pokud textová buňka je poslední v řádce. V případě note-padu
	 *      tzn obsahuje znak \n (end of line)
	 */
	public boolean isLastCell() {
		return lastCell;
	}

	/**
	 * Nastaví hodnotu true pokud textová buňka je poslední v řádce. V případě note-padu
	 * tzn obsahuje znak \n (end of line)
	 *
	 * @param lastCell
	 *            hodnotu true pokud textová buňka je poslední v řádce. V případě note-padu
	 *      tzn obsahuje znak \n (end of line)
	 */
	public void setLastCell(boolean lastCell) {
		this.lastCell = lastCell;
	}

	/**
	 * @return the marked
	 */
	public boolean isMarked() {
		return marked;
	}

	/**
	 * @param marked the marked to set
	 */
	public void setMarked(boolean marked) {
		this.marked = marked;
	}
	
	
	/**
	 * Removes a trailing partial word and returns how many characters were removed. "the cat,"
	 * drops the comma and returns 1. "the cat" becomes "the " and returns 3. Empty text throws
	 * StringIndexOutOfBoundsException.
	 */
	public int trimTextRight() {

		String textToTrim = text;
		char lastChar = text.charAt(text.length() - 1);
		if (isWordsSeparator(lastChar)) {
			text = text.substring(0, text.length() - 1);
			return 1;
		}

		String source = text;
		int result = 0;

		if ((source != null) && (!"".equals(source))) {

			int end = source.length();
			lastChar = source.charAt(end - 1);

			while (!isWordsSeparator(lastChar)) {
				end--;

				result++;
				if (end - 1 < 0) {
					break;
				}
				lastChar = source.charAt(end - 1);
			}

			text = source.substring(0, end);
		}

		// A word with no separator cannot be kept whole. Only its last character is dropped:
		// "longword" becomes "longwor" and returns 1.
		if (result == textToTrim.length()) {
			text = textToTrim.substring(0, textToTrim.length() - 1);
			return 1;
		}
		return result;
	}

	/**
	 * Vrací hodnotu true v případě že znak odpovídá znaku oddělovače slov
	 * (mezera,čára, atd.)
	 *
	 * @param c
	 *            znak u kterého detekuju zda je to oddělovač slov
	 * @return true v případě že znak odpovídá znaku oddělovače slov
	 */
	public static boolean isWordsSeparator(char c) {
		for (char separator : wordsSeparators) {
			if (separator == c) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Vrací hodnotu true v případě že poslední znak v textu odpovídá znaku
	 * oddělovače slov (mezera,čára, atd.)
	 *
	 * @return true v případě že znak odpovídá znaku oddělovače slov
	 */
	public boolean isLastCharIsWordsSeparator() {
		if ((text == null) || (text.isEmpty())) {
			return false;
		}
		char c = text.charAt(text.length() - 1);
		return isWordsSeparator(c);
	}

	/**
	 * Concatenates the separators in array order.
	 */
	public static String wordsSeparatorsAsString() {
		String result = "";
		for (char separator : wordsSeparators) {
			result += separator;
		}
		return result;
	}

	@Override
	public String toString() {
		return text;
	}

	/**
	 * Builds a new cell that copies text, visibility, colour, last-cell and marked flags.
	 * Object.clone is not used.
	 */
	@Override
	public TextCell clone() {
		TextCell cell = new TextCell(this.text, this.visible);
		cell.setFontColor(this.getFontColor());
		cell.setLastCell(this.isLastCell());
		cell.setMarked(this.isMarked());
		return cell;

	}

}
