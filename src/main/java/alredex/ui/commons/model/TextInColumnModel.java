/*
 * Table model that shows the whole current screen, mapping each table cell to one text cell of
 * that screen's list.
 */
package alredex.ui.commons.model;

import java.util.List;

/**
 * This model draws data in the full screen, every cell of screen text registers as 
 * table cell.
 *
 */
public class TextInColumnModel extends AbstractTextModel {

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		ScreenText currentScreenText = getCurrentScreenText();

		if (currentScreenText == null) {
			throw new NullPointerException("The screen text cannot be null");
		}
		List<TextCell> currentTextList = currentScreenText.getTextList();
		TextCell cell = null;
		// Example: with 2 columns, row 3 column 1 maps to index 7; indexes past the list, as on a
		// short last screen, show an empty cell.
		int index = (rowIndex * getColumnCount()) + columnIndex;
		if (index < currentTextList.size()) {
			cell = currentTextList.get(index);
		} else {
			cell = new TextCell("");
		}

		return cell;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {

		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null) {
			throw new NullPointerException("The screen text cannot be null");
		}

		if (value instanceof TextCell) {
			// The value is not stored; the presenter changes the shared TextCell from the list in
			// place, so firing the update is enough for the table to redraw it.
			fireTableCellUpdated(rowIndex, columnIndex);
		}
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return TextCell.class;
	}
	

}
