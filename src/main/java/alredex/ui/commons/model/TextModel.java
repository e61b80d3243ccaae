package alredex.ui.commons.model;

import java.awt.Font;

/**
 * Text split into screens of cells, with the settings of the split and the reading of it.
 */
public interface TextModel {

	/**
	 * AROUND_WORD ends cells at word boundaries, AROUND_CELL fills cells to the column width.
	 */
	public enum DisplayMode {
		AROUND_WORD, AROUND_CELL
	}

	public void setData(String tData);

	public String getStringData();

	public ScreenText getCurrentScreenText();

	public int getScreenCount();

	public int getColumnCount();

	public int getColumnWidth();

	public void setColumnCount(int columnCount);

	public void setColumnWidth(int columnWidth);

	public int getRowCount();

	public void setRowCount(int rowCount);

	public void setReadingPosition(ReadingPosition rPosition);

	public ReadingPosition getReadingPosition();

	public int getReadingSpeed();

	public void setReadingSpeed(int readingSpeed);

	public DisplayMode getDisplayMode();

	public void setDisplayMode(DisplayMode displayMode);

	public Font getCellFont();

	public void setCellFont(Font font);

	public int getHorizontalAlignment();

	public void setHorizontalAlignment(int horizontalAlignment);

	public void startReadingText();

	public void interruptPresenting();

	public void stopReadingText();

	public void pauseReadingText();

	public void continueReadingText();

	public void nextScreen();

	public void prevScreen();

	public void setScreen(int value);

	public Presenter getPresenter();

	public void recalculateDisplayTime();
}
