/*
 * Mutable cursor of screen, row and column index, shared between the text model and its presenter
 * thread, with no bounds enforced.
 */
package alredex.ui.commons.model;

public class ReadingPosition {

	/**
	 * Urcuje na kterem screenu se nachazim v seznamu
	 */
	private int screenIndex;

	/**
	 * urcuje cislo radky ve screenu
	 */
	private int rowIndex;

	/**
	 * urcuje cislo sloupce v obrazovce (screenu)
	 */
	private int columnIndex;
	
	
	public ReadingPosition(){
		
		this(0,0,0);
		
	}
	
	public ReadingPosition(int sc,int rI,int cI){
		columnIndex = cI;
		rowIndex = rI;
		screenIndex = sc;		
	}

	public int getScreenIndex() {
		return screenIndex;
	}

	public void setScreenIndex(int screenIndex) {
		this.screenIndex = screenIndex;
	}

	public int getRowIndex() {
		return rowIndex;
	}


	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getColumnIndex() {
		return columnIndex;
	}
	
	public void setColumnIndex(int colIndex) {
		this.columnIndex = colIndex;
	}
	
	/**
	 * Adds the delta, which may be negative; callers keep the index within the screen list.
	 */
	public void increasScreenIndex(int increase){
		screenIndex += increase;
	}
	
	@Override
	public String toString(){
		
		// Example: screen 2, row 5, column 0 prints "2,5,0".
		return new StringBuilder(String.valueOf(screenIndex)).append(",").append(rowIndex).append(",").append(columnIndex).toString();
		
	}

}
