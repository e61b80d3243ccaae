/*
 * Table model base that turns a text into screens of cells and plays them back one cell at a time
 * on a background thread. setData splits the text with ListScreenText using the current row,
 * column, width and font settings, so those must be set first. The inner TextPresenter thread
 * walks readingPosition from screen to row to column, marking each non-empty cell and waiting a
 * time derived from the reading speed. The navigation methods interrupt and join that thread
 * before they move readingPosition, and playback resumes from wherever it stopped. Subclasses
 * decide how cells map onto table positions through getValueAt and setValueAt.
 */
package alredex.ui.commons.model;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public abstract class AbstractTextModel extends AbstractTableModel
		implements TextModel {

	/**
	 * Observable notifies its observers only after setChanged, so setting it here makes every
	 * notifyObservers call reach them; the presenter uses it to announce END_OF_TEXT.
	 */
	private class PresentingStateObservable extends Observable {

		@Override
		public void notifyObservers(Object arg) {
			setChanged();
			super.notifyObservers(arg);
		}

	}

	/**
	 * Screens built by setData; empty until then, so getCurrentScreenText throws
	 * IndexOutOfBoundsException before any text is set.
	 */
	public List<ScreenText> dataList = new ArrayList<ScreenText>();

	/**
	 * Cell the presenter is currently marking; the navigation methods clear its mark.
	 */
	public TextCell currentTextCell;

	/**
	 * Index into the current screen's cell list, row * columnCount + column, written by the
	 * presenter and read by subclasses in getValueAt.
	 */
	public int currentCellIndex;

	protected Presenter presenter;
	/**
	 * pozice bunky v textu, na ktere se prave nachazim
	 */
	public ReadingPosition readingPosition;

	/**
	 * Predane data v textove podobe
	 */
	public String stringData;

	private int columnCount;

	private int columnWidth;

	private int rowCount;

	private int readingSpeed;

	private Font cellFont;

	private TextModel.DisplayMode displayMode;

	private int horizontalAlignment = SwingConstants.LEFT;

	public PresentingStateObservable presentingStateObservable;

	/**
	 * Defaults are one column of 30 rows, 450 wide, 500 words per minute and word-aware splitting;
	 * cellFont stays null until setCellFont.
	 */
	public AbstractTextModel() {
		readingPosition = new ReadingPosition();
		presenter = new TextPresenter();
		columnCount = 1;
		rowCount = 30;
		readingSpeed = 500;
		displayMode = TextModel.DisplayMode.AROUND_WORD;
		columnWidth = 450;
		presentingStateObservable = new PresentingStateObservable();
	}

	/**
	 * Rozdeli textova data na seznam obrazovek podle rezimu zobrazeni
	 *
	 * @param tData
	 */
	public List<ScreenText> convertToListScreen(String tData) {
		// Layout settings are captured now, so changing rows, columns, width or font later does
		// not re-split the text until setData runs again.
		ListScreenText listScreenText = new ListScreenText(rowCount,
				columnCount, columnWidth, cellFont);
		switch (getDisplayMode()) {
		case AROUND_CELL:
			return listScreenText.splitTextAroundCell(tData);
		case AROUND_WORD:
			return listScreenText.splitTextAroundWord(tData);
		default:
			return listScreenText.splitTextAroundWord(tData);
		}
	}

	/**
	 * Prevede urcity textovy vstup na seznam obrazovek
	 *
	 * @param tData
	 */
	@Override
	public void setData(String tData) {

		stringData = tData;

		if (tData == null) {
			throw new IllegalArgumentException("Parameter data cannot be null");
		}

		dataList = convertToListScreen(tData);

		// Tells any JTable to re-read every cell from the new screens.
		fireTableDataChanged();

	}

	@Override
	public String getStringData() {
		return stringData;
	}

	@Override
	public ScreenText getCurrentScreenText() {
		// Reads the shared readingPosition, so the screen returned follows the presenter thread as
		// it advances.
		return dataList.get(readingPosition.getScreenIndex());
	}

	@Override
	public int getScreenCount() {
		if (dataList == null) {
			throw new NullPointerException("Data list cannot be null");
		}
		return dataList.size();
	}

	/**
	 * Returns the number of columns in the model. A
	 * <code>JTable<code> uses this method to determine how many columns it
	 * should create and display by default.
	 *
	 * @return the number of columns in the model
	 * @see #getRowCount
	 *
	 */
	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public int getColumnWidth() {
		return columnWidth;
	}

	@Override
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	@Override
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	/**
	 * Returns the number of rows in the model. A
	 * <code>JTable</code> uses this method to determine how many rows it should
	 * display. This method should be quick, as it is called frequently during
	 * rendering.
	 *
	 * @return the number of rows in the model
	 * @see #getColumnCount
	 */
	@Override
	public int getRowCount() {
		// The configured row count, not how many rows the text fills; cells beyond a short screen
		// come back empty from the subclasses.
		return rowCount;
	}

	@Override
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	@Override
	public void setReadingPosition(ReadingPosition rPosition) {
		readingPosition = rPosition;

	}

	@Override
	public ReadingPosition getReadingPosition() {
		return readingPosition;
	}

	/**
	 * @return rychlost cteni
	 */
	@Override
	public int getReadingSpeed() {
		return readingSpeed;
	}

	/**
	 * nastavi rychlost cteni
	 *
	 * @param readingSpeed
	 *            je rychlost cteni ve slovech za minutu
	 */
	@Override
	public void setReadingSpeed(int readingSpeed) {
		this.readingSpeed = readingSpeed;
	}

	@Override
	public TextModel.DisplayMode getDisplayMode() {
		return displayMode;
	}

	@Override
	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}

	@Override
	public Font getCellFont() {
		return cellFont;
	}

	@Override
	public void setCellFont(Font font) {
		cellFont = font;
	}

	@Override
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	@Override
	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	@Override
	public void startReadingText() {

		// A Thread can be started only once, so each start needs a new presenter.
		presenter = new TextPresenter();
		if (presenter instanceof Thread) {
			((Thread) presenter).start();
		} else {
			throw new ClassCastException(" Presenter must be a Thread");
		}

	}

	@Override
	public void interruptPresenting() {
		if (presenter instanceof Thread) {
			((Thread) presenter).interrupt();
			// Waiting for the thread to end means it is no longer changing readingPosition when
			// the caller moves it next.
			try {
				((Thread) presenter).join();
			} catch (InterruptedException e) {
			}
		} else {
			throw new ClassCastException(" Presenter must be a Thread");
		}
	}

	@Override
	public void stopReadingText() {
		if (presenter != null) {
			interruptPresenting();
			// Unlike pause, stop rewinds to the first cell of the first screen.
			readingPosition = new ReadingPosition(0, 0, 0);
			currentCellIndex = 0;
			fireReadingPositionChanged();
		}
	}

	@Override
	public void pauseReadingText() {
		if (presenter != null) {
			// The position is kept, so continueReadingText starts a new presenter at the same
			// screen, row and column.
			interruptPresenting();
			if (currentTextCell != null) {
				currentTextCell.setMarked(false);
			}
		}
	}

	@Override
	public void continueReadingText() {

		startReadingText();

	}

	@Override
	public void nextScreen() {
		if (presenter != null) {
			interruptPresenting();
			// Does nothing on the last screen; with 3 screens, index 2 stays at 2.
			if (readingPosition.getScreenIndex() < (dataList.size() - 1)) {
				readingPosition.increasScreenIndex(1);
				readingPosition.setRowIndex(0);
				readingPosition.setColumnIndex(0);
				currentCellIndex = 0;
				fireReadingPositionChanged();
			}
		}
	}

	@Override
	public void prevScreen() {
		if (presenter != null) {
			interruptPresenting();
			setPrevScreen();
		}
	}

	/**
	 * Clearing the mark first keeps a cell left highlighted by an interrupted presenter from
	 * showing after the move.
	 */
	public void fireReadingPositionChanged() {
		if (currentTextCell != null) {
			currentTextCell.setMarked(false);
		}
		fireTableDataChanged();
	}

	public void fireScreenChanged() {

		// The MODEL_CHANGED_SCREEN state lets listeners that react to this table change tell a
		// presenter-driven screen switch from one made by the user.
		presenter.setPresentingState(Presenter.PresentingState.MODEL_CHANGED_SCREEN);
		fireTableDataChanged();
		// Back to running, so that a later move of the slider reads as the user's.
		presenter.setPresentingState(Presenter.PresentingState.RUNNING);

	}

	@Override
	public void setScreen(int value) {
		interruptPresenting();
		// value must be a valid index into dataList, since the table reads the screen through
		// getCurrentScreenText right after this.
		readingPosition = new ReadingPosition(value, 0, 0);
		currentCellIndex = 0;
		fireReadingPositionChanged();
	}

	public void setPrevScreen() {
		// At screen 0 the index stays 0, but the row, column and cell index still rewind to the
		// start of that screen.
		if (readingPosition.getScreenIndex() >= 0) {
			if (readingPosition.getScreenIndex() > 0) {
				readingPosition.increasScreenIndex(-1);
			}
			readingPosition.setRowIndex(0);
			readingPosition.setColumnIndex(0);
			currentCellIndex = 0;
			fireReadingPositionChanged();
		}
	}

	/**
	 * @return the currentCellIndex
	 */
	public int getCurrentCellIndex() {
		return currentCellIndex;
	}

	/**
	 * @param currentCellIndex
	 *            the currentCellIndex to set
	 */
	public void setCurrentCellIndex(int currentCellIndex) {
		this.currentCellIndex = currentCellIndex;
	}

	public Observable getPresentingStateObservable() {
		return presentingStateObservable;
	}

	@Override
	public Presenter getPresenter() {
		return presenter;
	}

	@Override
	public void recalculateDisplayTime() {
		if (presenter != null) {
			// Recomputes the per-cell time for the current screen, for example after
			// setReadingSpeed, without restarting playback.
			presenter.countDisplayTime();
		}
	}

	/**
	 * run holds this thread's own monitor; wait releases it for displayTime milliseconds, and an
	 * interrupt ends the wait with InterruptedException, which is how every navigation method
	 * stops playback.
	 */
	public class TextPresenter extends Thread implements Presenter {

		private Presenter.PresentingState presentingState;
		public int displayTime;

		@Override
		public synchronized void run() {
			// debug only
			long t1 = Calendar.getInstance().getTimeInMillis();

			setPresentingState(PresentingState.RUNNING);

			// Starts from the saved screen, row and column, so a paused reading resumes at the
			// cell where it stopped.
			for (int i = readingPosition.getScreenIndex(); i < dataList
					.size(); i++) {

				t1 = Calendar.getInstance().getTimeInMillis();

				readingPosition.setScreenIndex(i);
				fireScreenChanged();

				// Time per cell is recomputed for each screen because it depends on that screen's
				// word and cell counts.
				countDisplayTime();

				rowLoop: for (int j = readingPosition.getRowIndex(); j < getRowCount(); j++) {
					readingPosition.setRowIndex(j);
					for (int k = readingPosition.getColumnIndex(); k < getColumnCount(); k++) {
						readingPosition.setColumnIndex(k);
						// Example: with 3 columns, row 2 column 1 is cell 2 * 3 + 1 = 7 of the
						// screen's list.
						int cellIndex = j * getColumnCount() + k;
						currentCellIndex = cellIndex;
						// A screen can hold fewer cells than rows times columns; the first index
						// past its list ends that screen.
						if (cellIndex < getCurrentScreenText().getTextList()
								.size()) {
							currentTextCell = getCurrentScreenText()
									.getTextList().get(cellIndex);
							// Empty cells, such as those padding a row after a newline, are
							// skipped without waiting.
							if (!currentTextCell.getText().isEmpty()) {
								currentTextCell.setMarked(true);
								// The subclass setValueAt only fires a cell update, so the table
								// repaints the now marked cell.
								setValueAt(currentTextCell, j, k);

								try {
									wait(displayTime);

								} catch (InterruptedException e) {
									// readingPosition still points at this cell, so a later start
									// replays it.
									setPresentingState(PresentingState.INTERRUPTED);
									return;
								}
								currentTextCell.setMarked(false);
								setValueAt(currentTextCell, j, k);
							}
						} else {
							// konec textu obrazovky, pokracuje se dalsi obrazovkou
							break rowLoop;
						}

					}
					// Only the first row resumes from the saved column; every following row starts
					// at column 0.
					readingPosition.setColumnIndex(0);
				}
				// Likewise each following screen starts at row 0.
				readingPosition.setRowIndex(0);
				t1 = Calendar.getInstance().getTimeInMillis();
			}

			// Reached once the loop has run past the last screen; observers then receive
			// END_OF_TEXT.
			if (getPresentingState() != PresentingState.INTERRUPTED) {
				setPresentingState(PresentingState.END_OF_TEXT);
				presentingStateObservable
						.notifyObservers(PresentingState.END_OF_TEXT);
			}

			t1 = Calendar.getInstance().getTimeInMillis();

		}

		@Override
		public void setPresentingState(PresentingState presentingState) {
			this.presentingState = presentingState;
		}

		@Override
		public PresentingState getPresentingState() {
			return presentingState;
		}

		@Override
		public void countDisplayTime() {

			// Example: 40 words over 20 non-empty cells gives 2 words per cell; at 500 words per
			// minute that is 2 * 60 / 500 = 0.24 s, so displayTime is 240 ms.
			int wordCount = getCurrentScreenText().getWordCount();
			float wordPerCell = (float) wordCount
					/ (float) getCurrentScreenText().getNotEmptyCellCount();
			// pocet cteni za minutu WPM(readingSpeed)
			float timeOfDisplay = (wordPerCell * 60) / getReadingSpeed();
			// cas zobrazeni jedne bunky v milisekundach
			displayTime = Math.round(timeOfDisplay * 1000);

		}

	}

}
