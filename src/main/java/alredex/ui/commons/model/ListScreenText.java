/*
 * Lays a text out into screens of rowCount by columnCount cells, measuring each candidate cell in
 * the cell font so its drawn width stays within columnWidth. Both split methods grow a cell one
 * character at a time and differ only in where they cut an overlong cell: at a word separator or
 * at the last character that fits. A newline ends the row, and the row is padded with empty cells
 * so the index row * columnCount + column stays aligned.
 */
package alredex.ui.commons.model;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

public class ListScreenText {

private int rowCount;

private int columnCount;
private int columnWidth;
private Font cellFont;

public ListScreenText(int rowCount,int columnCount,int columnWidth,Font font){

	 this.rowCount = rowCount;
	 this.columnCount = columnCount;
	 this.columnWidth = columnWidth;
	 cellFont = font;

}

public Font getCellFont(){

	return cellFont;
}

/**
 * Grows a cell one character at a time until it is wider than columnWidth, then cuts back to a
 * word separator. A character wider than columnWidth gets a cell of its own. An empty string
 * gives an empty list.
 */
public List<ScreenText> splitTextAroundWord(String stringData){
	TextCell cell = null;
	int start = 0;
	int end = 1;
	int stringDataLength = stringData.length();
	JLabel cellRenderer = new JLabel();

	ScreenText screenText = null;
	List<TextCell> lTextList = null;
	List<ScreenText> lDataList = new ArrayList<ScreenText>();
	String cellString = "";
	cellRenderer.setFont(getCellFont());
	while (end <= stringDataLength) {
		screenText = new ScreenText();
		lTextList = new ArrayList<TextCell>();

		outer_loop: for (int j = 0; j < rowCount; j++) {
			middle_loop: for (int k = 0; k < columnCount; k++) {

				innerr_loop: while (end <= stringDataLength) {
					// start is inclusive and end exclusive; end == stringDataLength + 1 after this
					// loop means the text is used up.
					cellString = stringData.substring(start, end);

					cellRenderer = new JLabel();
					cellRenderer.setFont(getCellFont());

					cellRenderer.setText(cellString);

					// Pixel width of the candidate as drawn in the cell font.
					double cellTextWidth = cellRenderer.getFontMetrics(
							getCellFont()).stringWidth(cellString);

					// The newline itself is left out of the cell, and start moves past it.
					if ('\n' == stringData.charAt(end - 1)) { // jestli vlozeny
																// end of line
						cellString = stringData.substring(start, end - 1);
						cell = new TextCell(cellString);
						cell.setLastCell(true);
						lTextList.add(cell);
						// Example: with 3 columns, a newline in column 0 adds 2 empty cells,
						// filling the row.
						addEmptyCells(columnCount - 1 - k, lTextList);
						start = end++;
						cellString = "";
						// zbytek radky je vyplnen prazdnymi bunkami
						break middle_loop;

					} else if (cellTextWidth > columnWidth && end - start > 1) {

						cellString = stringData.substring(start, end);

						cell = new TextCell(cellString);
						// nedokoncene slovo se presune do dalsi bunky
						int numOfCharToBack = cell.trimTextRight();
						end -= numOfCharToBack;
						break innerr_loop;

					} else {
						end++;
						continue;
					}
				}

				start = end;
				// Text used up: the unfinished cell is added if not empty and the screen ends,
				// which also ends the outer while.
				if (end == stringDataLength + 1){
					if (!"".equals(cellString)) {
						cell = new TextCell(cellString);
						lTextList.add(cell);
					}
					break outer_loop;
				}
				// Only reached after a width cut, since a newline breaks past this line, so cell
				// holds the cell just cut.
				lTextList.add(cell);

			}

		}
		screenText.setTextList(lTextList);
		lDataList.add(screenText);
	}
	return lDataList;
}

public List<ScreenText> splitTextAroundCell(String stringData){
	TextCell cell = null;
	int start = 0;
	int end = 1;
	int stringDataLength = stringData.length();
	JLabel cellRenderer = new JLabel();

	ScreenText screenText = null;
	List<TextCell> lTextList = null;
	List<ScreenText> lDataList = new ArrayList<ScreenText>();
	String cellString = "";
	cellRenderer.setFont(getCellFont());
	while (end <= stringDataLength) {
		screenText = new ScreenText();
		lTextList = new ArrayList<TextCell>();

		outer_loop: for (int j = 0; j < rowCount; j++) {
			middle_loop: for (int k = 0; k < columnCount; k++) {

				innerr_loop: while (end <= stringDataLength) {
					cellString = stringData.substring(start, end);

					cellRenderer = new JLabel();
					cellRenderer.setFont(getCellFont());

					cellRenderer.setText(cellString);

					double cellTextWidth = cellRenderer.getFontMetrics(
							getCellFont()).stringWidth(cellString);

					if ('\n' == stringData.charAt(end - 1)) { // jestli vlozeny
																// end of line
						cellString = stringData.substring(start, end - 1);
						cell = new TextCell(cellString);
						cell.setLastCell(true);
						lTextList.add(cell);
						addEmptyCells(columnCount - 1 - k, lTextList);
						start = end++;
						cellString = "";
						// zbytek radky je vyplnen prazdnymi bunkami
						break middle_loop;

					} else if (cellTextWidth > columnWidth && end - start > 1) {
						// Drops the character that made it too wide; if "abc" overflows, the cell
						// keeps "ab" and the next starts at "c". A single wide character passes
						// alone and is cut once a second joins it, so it gets its own cell.
						end--;

						cellString = stringData.substring(start, end);

						cell = new TextCell(cellString);
						break innerr_loop;

					} else {
						end++;
						continue;
					}
				}

				start = end;
				if (end == stringDataLength + 1){
					if (!cellString.isEmpty()) {
						cell = new TextCell(cellString);
						lTextList.add(cell);
					}
					break outer_loop;
				}
				lTextList.add(cell);

			}

		}
		screenText.setTextList(lTextList);
		lDataList.add(screenText);
	}
	return lDataList;
}

private void addEmptyCells(int numOfEmptyCells,List<TextCell> listTextCell){

	for (int i = 0 ; i < numOfEmptyCells; i++){
		listTextCell.add(new TextCell(""));
	}
}
}
