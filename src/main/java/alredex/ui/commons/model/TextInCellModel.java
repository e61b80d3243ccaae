/*
 * Table model that shows only the cell being read, at one fixed table position in the middle row
 * of column 0, and leaves every other table cell empty. The presenter's currentCellIndex picks
 * which text cell appears there, and each setValueAt just repaints that one position.
 */
package alredex.ui.commons.model;

import java.util.List;

public class TextInCellModel extends AbstractTextModel {

	private class CellToDisplay {
		
		public int row;
		
		public int column;
		
		public CellToDisplay(int row,int column){
			this.column = column;
			this.row = row;
		}
		
	}
	
	private static final long serialVersionUID = 3682525462330755946L;


	public static final int DEFAULT_COLUMN_COUNT = 1;

	private CellToDisplay cellToDisplay;


	
	public TextInCellModel() {

		setRowCount(30);
		setColumnCount(DEFAULT_COLUMN_COUNT);
		// setRowCount(30) above already set this to row 15; it is set again to the same value.
		cellToDisplay = new CellToDisplay(15,0);
	}

	@Override
	public void setRowCount(int rowCount) {
		super.setRowCount(rowCount);
		// Keeps the shown cell centred; 30 rows give row 15, and 7 rows give row 3.
		cellToDisplay = new CellToDisplay(rowCount/2,0);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		ScreenText currentScreenText = getCurrentScreenText();
		

		if (currentScreenText == null) {
			throw new NullPointerException("The screen text cannot be null");
		}
		List<TextCell> currentTextList = currentScreenText.getTextList();
		TextCell cell = null;
		// The size check keeps a screen shorter than the current index from being read past its
		// end.
		if ((cellToDisplay.row == rowIndex) && (cellToDisplay.column == columnIndex) && (currentCellIndex < currentTextList.size())) {
			cell = currentTextList.get(currentCellIndex);
			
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
			
			// The presenter's row and column are ignored; only the fixed display position is
			// repainted.
			fireTableCellUpdated(cellToDisplay.row, cellToDisplay.column);
			
		}
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return TextCell.class;
	}



}
