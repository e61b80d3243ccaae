/*
 * Drives the whole player window through Swing. Each test builds a fresh TextPresenterDesktop on
 * the event thread, loads text through the table's transfer handler, presses buttons and moves
 * sliders, then checks the model, the table and the controls. Reading runs on the presenter's own
 * thread, so tests record marked cells with a table model listener and poll with a time limit
 * rather than assume timing. After each test, reading is interrupted and then the window is
 * disposed.
 */
package alredex.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.ui.commons.Utils;
import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.ScreenText;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.TextInCellModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.HorizontalGluelRenderer;
import alredex.ui.commons.view.TextCellRenderer;
import alredex.ui.player.view.MainFrame;
import alredex.ui.player.view.ReaderTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TextPresenterDesktopTest {

	/** c1 to c40, one word a row: two screens of 30 rows. */
	private static final String LINES = IntStream.rangeClosed(1, 40).mapToObj(i -> "c" + i + "\n")
			.collect(Collectors.joining());

	/** Three paragraphs, nine words. */
	private static final String PARAGRAPHS = "First paragraph here.\n\nSecond paragraph here.\n\nThird paragraph here.\n";

	/** Prose without line breaks, long enough for several screens. */
	private static final String PROSE = String.join(" ", Collections.nCopies(120,
			"Reading fast is a skill, and practice makes it easier every single day."));

	/**
	 * Set anew for every test by open; frame and table are read from the desktop after init has
	 * returned.
	 */
	private TextPresenterDesktop desktop;
	private MainFrame frame;
	private ReaderTable table;

	/**
	 * Lets onEdt run actions that throw checked exceptions.
	 */
	interface EdtAction {
		void run() throws Exception;
	}

	/**
	 * Runs the action on the event thread and waits for it; a checked exception is wrapped in
	 * IllegalStateException, which invokeAndWait then reports as an InvocationTargetException, so
	 * the test fails with the cause kept.
	 */
	private static void onEdt(EdtAction action) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/**
	 * Polls the condition every 10 ms and fails with "timed out" if it is still false after 30
	 * seconds.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(10);
		}
	}

	@BeforeEach
	void open() throws Exception {
		// The desktop is built and initialised on the event thread; the frame is the first child
		// of its content pane.
		onEdt(() -> {
			desktop = new TextPresenterDesktop();
			desktop.init();
		});
		frame = (MainFrame) desktop.getContentPane().getComponent(0);
		table = frame.getReaderTable();
	}

	@AfterEach
	void close() throws Exception {
		// Reading is interrupted first, then the window is disposed on the event thread.
		model().interruptPresenting();
		onEdt(() -> desktop.dispose());
	}

	/**
	 * Read from the table on every call, because switching between in-cell and in-column mode puts
	 * a different model on the table.
	 */
	private AbstractTextModel model() {
		return (AbstractTextModel) table.getModel();
	}

	/**
	 * The presenter is a Thread; reading counts as going on while that thread is alive.
	 */
	private boolean presenting() {
		return ((Thread) model().getPresenter()).isAlive();
	}

	private String shown(int row) {
		return table.getValueAt(row, 0).toString();
	}

	/**
	 * Streams a component and all its descendants, each parent before its children.
	 */
	private static Stream<Component> all(Component c) {
		Stream<Component> children = c instanceof Container
				? Arrays.stream(((Container) c).getComponents()).flatMap(TextPresenterDesktopTest::all)
				: Stream.empty();
		return Stream.concat(Stream.of(c), children);
	}

	/**
	 * Matches the button text or, for icon-only buttons, the description of the image icon; the
	 * first match wins.
	 */
	private JButton button(String name) {
		return all(frame).filter(c -> c instanceof JButton).map(c -> (JButton) c)
				.filter(b -> name.equals(b.getText()) || b.getIcon() instanceof ImageIcon
						&& name.equals(((ImageIcon) b.getIcon()).getDescription()))
				.findFirst().get();
	}

	/**
	 * Sliders are found by their component name, which holds the label text.
	 */
	private JSlider slider(Labels name) {
		return all(frame).filter(c -> c instanceof JSlider && name.getLabel().equals(c.getName()))
				.map(c -> (JSlider) c).findFirst().get();
	}

	private void click(JButton button) throws Exception {
		onEdt(button::doClick);
	}

	/**
	 * Loads text the way a paste does, through the table's transfer handler, so the new text and
	 * its word count reach the window.
	 */
	private void load(String text) throws Exception {
		onEdt(() -> table.getTransferHandler().importData(
				new TransferHandler.TransferSupport(table, new StringSelection(text))));
	}

	/** The texts of the cells as the presenter marks them. */
	private List<String> recordMarked() {
		// Copy-on-write because the listener may add cells while the test thread reads the list.
		List<String> marked = new CopyOnWriteArrayList<String>();
		AbstractTextModel model = model();
		model.addTableModelListener(e -> {
			// Events for all columns are skipped, and so is a current cell that is not marked, so
			// a cell is recorded when an update finds it marked.
			TextCell cell = model.currentTextCell;
			if (e.getColumn() != TableModelEvent.ALL_COLUMNS && cell != null && cell.isMarked()) {
				marked.add(cell.getText());
			}
		});
		return marked;
	}

	/**
	 * Returns once a first cell has been marked and the pause button shows in place of play.
	 */
	private void playUntilMarked(List<String> marked) throws Exception {
		click(frame.getPlayButton());
		waitFor(() -> !marked.isEmpty());
		assertTrue(frame.getPauseButton().isVisible());
	}

	/** Plays LINES fast; returns the cells marked on the way to the end. */
	private List<String> readToTheEnd() throws Exception {
		// LINES holds one word per cell, so at 2000 words a minute each cell stays 60000 / 2000 =
		// 30 ms and 40 cells take about 1.2 s.
		speed(2000);
		List<String> marked = recordMarked();
		playUntilMarked(marked);
		// Done when all 40 cells were marked and the presenter thread has ended; the play button
		// coming back shows the window is ready again.
		waitFor(() -> marked.size() == 40 && !presenting());
		waitFor(() -> frame.getPlayButton().isVisible());
		assertPaused();
		return marked;
	}

	/**
	 * Sets the speed through the reading speed slider, as a user would.
	 */
	private void speed(int wordsPerMinute) throws Exception {
		onEdt(() -> slider(Labels.READING_SPEED_SLIDER_LABEL).setValue(wordsPerMinute));
	}

	/**
	 * Paused means no live presenter thread, play shown and pause hidden.
	 */
	private void assertPaused() {
		assertFalse(presenting());
		assertTrue(frame.getPlayButton().isVisible());
		assertFalse(frame.getPauseButton().isVisible());
	}

	@Test
	void opensWithTheStartingTextSplitIntoScreens() {
		// The window opens on the text from the starting text path; its first cell is the title
		// line, and the screen slider runs from 1 to the screen count.
		String text = Utils.readFromNetFile(Labels.STARTING_PLAYER_TEXT_PATH.getLabel());
		assertEquals(text, model().getStringData());
		assertEquals("How to use the Text Presenter", shown(0));
		assertTrue(model().getScreenCount() > 1);
		assertEquals(1, frame.getScreenSlider().getMinimum());
		assertEquals(model().getScreenCount(), frame.getScreenSlider().getMaximum());
		assertEquals(1, frame.getScreenSlider().getValue());
		assertEquals("Word count : " + Utils.countWord(text), frame.getWordCountLabel().getText());
	}

	@Test
	void playReadsEveryCellThroughAllScreensThenIsReadyAtScreenOne() throws Exception {
		load(LINES);
		// Each line is one cell, so the marked cells must be the 40 lines in order, across both
		// screens.
		assertEquals(Arrays.asList(LINES.split("\n")), readToTheEnd());
		// After the last cell, screen one is shown again; the slider counts from 1 while the
		// reading position counts from 0.
		assertEquals(1, frame.getScreenSlider().getValue());
		assertEquals(0, model().getReadingPosition().getScreenIndex());
	}

	@Test
	void pauseStopsAtTheCurrentCellAndPlayGoesOnFromIt() throws Exception {
		load(LINES);
		// At 100 words a minute a one-word cell stays 600 ms, long enough to pause before the next
		// cell.
		speed(100);
		List<String> marked = recordMarked();
		playUntilMarked(marked);
		click(frame.getPauseButton());
		assertPaused();
		// Pausing removes the mark but keeps the current cell, and play marks that same cell
		// first.
		String pausedAt = model().currentTextCell.getText();
		assertFalse(model().currentTextCell.isMarked());
		marked.clear();
		playUntilMarked(marked);
		assertEquals(pausedAt, marked.get(0));
	}

	@Test
	void stopShowsScreenOneUnmarkedAndPlayStartsFromTheFirstCell() throws Exception {
		load(LINES);
		speed(100);
		// With 30 rows a screen, screen two starts at c31; stop must return to screen one and
		// restart from c1.
		click(button("next Screen"));
		List<String> marked = recordMarked();
		playUntilMarked(marked);
		assertEquals("c31", marked.get(0));
		click(button("stop"));
		assertPaused();
		assertEquals(1, frame.getScreenSlider().getValue());
		assertEquals("c1", shown(0));
		assertFalse(model().currentTextCell.isMarked());
		marked.clear();
		playUntilMarked(marked);
		assertEquals("c1", marked.get(0));
	}

	@Test
	void screenStepsShowTheScreenBeforeAndAfterAndPauseReading() throws Exception {
		load(LINES);
		click(button("next Screen"));
		assertEquals(2, frame.getScreenSlider().getValue());
		assertEquals("c31", shown(0));
		click(button("previous Screen"));
		assertEquals(1, frame.getScreenSlider().getValue());
		assertEquals("c1", shown(0));
		speed(100);
		List<String> marked = recordMarked();
		playUntilMarked(marked);
		// Stepping a screen while reading pauses it and leaves no cell marked.
		click(button("previous Screen"));
		assertPaused();
		assertFalse(model().currentTextCell.isMarked());
		click(button("next Screen"));
		marked.clear();
		playUntilMarked(marked);
		// There is no third screen, so next on screen two only pauses and screen two stays shown.
		click(button("next Screen"));
		assertPaused();
		assertEquals("c31", shown(0));
	}

	@Test
	void draggingTheScreenSliderShowsThatScreenAndPausesReading() throws Exception {
		load(LINES);
		speed(100);
		playUntilMarked(recordMarked());
		// Slider value 2 is screen index 1 in the reading position.
		onEdt(() -> frame.getScreenSlider().setValue(2));
		assertPaused();
		assertEquals(1, model().getReadingPosition().getScreenIndex());
		assertEquals("c31", shown(0));
	}

	@Test
	void inCellShowsOneCentredCellAndReadsToTheEnd() throws Exception {
		load(LINES);
		// In-cell mode centres one cell in row 15 with the other rows empty and disables the
		// column count slider.
		onEdt(() -> frame.getTextInCellRadioButton().doClick());
		assertInstanceOf(TextInCellModel.class, model());
		assertFalse(frame.getColumnCountSlider().isEnabled());
		assertEquals(SwingConstants.CENTER, model().getHorizontalAlignment());
		assertEquals("c1", shown(15));
		assertEquals("", shown(0));
		readToTheEnd();
		// Back in column mode after reading to the end, the lines show again, c2 in row 1.
		onEdt(() -> frame.getTextInColumnRadioButton().doClick());
		assertInstanceOf(TextInColumnModel.class, model());
		assertTrue(frame.getColumnCountSlider().isEnabled());
		assertEquals("c2", shown(1));
	}

	@Test
	void switchingTheTextModelKeepsTheRowsOfTheFontSize() throws Exception {
		// Font size 20 gives 19 rows; switching the model there and back must keep that row count,
		// the screen count and the text.
		onEdt(() -> frame.getFontSizeSlider().setValue(20));
		String text = model().getStringData();
		int screens = model().getScreenCount();
		onEdt(() -> frame.getTextInCellRadioButton().doClick());
		onEdt(() -> frame.getTextInColumnRadioButton().doClick());
		assertEquals(19, model().getRowCount());
		assertEquals(screens, model().getScreenCount());
		// No screen may hold more cells than the 19 rows of its one column.
		for (ScreenText screen : model().dataList) {
			assertTrue(screen.getTextList().size() <= 19);
		}
		assertEquals(text, model().getStringData());
	}

	/**
	 * True when a row ends in a letter and the next row starts with one, that is a word split
	 * across two cells.
	 */
	private boolean aWordIsCut() {
		for (int row = 0; row + 1 < model().getRowCount(); row++) {
			String cell = shown(row);
			if (Character.isLetter(cell.charAt(cell.length() - 1)) && Character.isLetter(shown(row + 1).charAt(0))) {
				return true;
			}
		}
		return false;
	}

	/** The right end of what the renderer draws in the cell, in pixels from its left side. */
	private int inkEnd(int row) {
		Component renderer = table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
		renderer.setSize(table.getColumnModel().getColumn(0).getWidth(), table.getRowHeight());
		BufferedImage image = new BufferedImage(renderer.getWidth(), renderer.getHeight(), BufferedImage.TYPE_INT_RGB);
		renderer.paint(image.getGraphics());
		int end = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// Any non-background pixel in column x moves the end to x + 1; columns go left to
				// right, so the last hit wins.
				end = image.getRGB(x, y) != table.getBackground().getRGB() ? x + 1 : end;
			}
		}
		return end;
	}

	@Test
	void displayModeCellCutsWordsAndWordModeKeepsThem() throws Exception {
		load(PROSE);
		onEdt(() -> frame.getDisplayAroundCellRadioButton().doClick());
		assertEquals(TextModel.DisplayMode.AROUND_CELL, model().getDisplayMode());
		// The gluing renderer must spread each of the first five rows to within 2 pixels of the
		// right edge, so a cut word runs on with no gap.
		assertInstanceOf(HorizontalGluelRenderer.class, table.getColumnModel().getColumn(0).getCellRenderer());
		assertTrue(aWordIsCut());
		for (int row = 0; row < 5; row++) {
			assertTrue(inkEnd(row) >= model().getColumnWidth() - 2, "gap after row " + row);
		}
		onEdt(() -> frame.getDisplayAroundWordRadioButton().doClick());
		assertEquals(TextModel.DisplayMode.AROUND_WORD, model().getDisplayMode());
		assertInstanceOf(TextCellRenderer.class, table.getColumnModel().getColumn(0).getCellRenderer());
		assertFalse(aWordIsCut());
	}

	@Test
	void readingSpeedSetsEachCellsDisplayTime() throws Exception {
		load("one two\nthree four\n");
		speed(1000);
		assertEquals(1000, model().getReadingSpeed());
		// 4 words in 2 cells at 1000 words a minute: 2 * 60 / 1000 s.
		assertEquals(120, ((AbstractTextModel.TextPresenter) model().getPresenter()).displayTime);
	}

	@Test
	void columnWidthSplitsTheTextAgainToThatWidth() throws Exception {
		int screens = model().getScreenCount();
		// A 200-pixel column takes less text per cell than the starting width, so the same text
		// needs more screens.
		onEdt(() -> slider(Labels.COLUMN_WIDTH_SLIDER_LABEL).setValue(200));
		assertEquals(200, table.getColumnModel().getColumn(0).getWidth());
		assertTrue(model().getScreenCount() > screens);
		// Every cell on the shown screen must fit 200 pixels in the table's font.
		for (TextCell cell : model().getCurrentScreenText().getTextList()) {
			assertTrue(table.getFontMetrics(table.getFont()).stringWidth(cell.getText()) <= 200);
		}
	}

	@Test
	void columnCountSplitsTheTextIntoThatManyColumns() throws Exception {
		load(PROSE);
		int screens = model().getScreenCount();
		// More columns hold more cells per screen, so the prose fits on fewer screens.
		onEdt(() -> slider(Labels.COLUMN_COUNT_SLIDER_LABEL).setValue(3));
		assertEquals(3, table.getColumnCount());
		assertEquals(3, model().getColumnCount());
		assertTrue(model().getScreenCount() < screens);
	}

	@Test
	void fontSizeSetsTheFontAndTheRowsPerScreen() throws Exception {
		// Pairs of font size and the rows it must give; sizes 13 and 15 both give 25, so the row
		// count changes in steps.
		int[][] sizeAndRows = { { 12, 30 }, { 13, 25 }, { 15, 25 }, { 16, 19 } };
		for (int[] pair : sizeAndRows) {
			onEdt(() -> frame.getFontSizeSlider().setValue(pair[0]));
			assertEquals(pair[0], table.getFont().getSize());
			assertEquals(pair[0], model().getCellFont().getSize());
			assertEquals(pair[1], model().getRowCount());
		}
	}

	@Test
	void loadFromClipboardShowsTheNewTextFromScreenOne() throws Exception {
		// Starts on screen two, so loading must return to screen one; the three short paragraphs
		// fit one screen and hold nine words.
		click(button("next Screen"));
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(PARAGRAPHS), null);
		click(button("load from clipboard"));
		assertEquals(PARAGRAPHS, model().getStringData());
		assertEquals("First paragraph here.", shown(0));
		assertEquals(1, frame.getScreenSlider().getValue());
		assertEquals(1, frame.getScreenSlider().getMaximum());
		assertEquals("Word count : 9", frame.getWordCountLabel().getText());
	}

	@Test
	void loadFromClipboardWithoutTextShowsTheErrorAndKeepsTheText() throws Exception {
		String text = model().getStringData();
		// Clipboard content with no flavours at all, so reading text from it fails.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[0];
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return false;
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				throw new UnsupportedFlavorException(flavor);
			}
		}, null);
		// Clicked with invokeLater because the modal error dialog would block invokeAndWait until
		// closed; the test waits for the dialog to show instead.
		SwingUtilities.invokeLater(button("load from clipboard")::doClick);
		waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
		JDialog dialog = (JDialog) Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof JDialog && w.isShowing()).findFirst().get();
		// The message is read from the option pane, then the dialog is disposed on the event
		// thread.
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		onEdt(dialog::dispose);
		assertEquals(Labels.IO_EXCEPTION_MESSAGE.getLabel(), pane.getMessage());
		assertEquals(text, model().getStringData());
	}

	@Test
	void ctrlVOnTheTablePastesTheTextAndLeavesThePlayerReady() throws Exception {
		// Eight copies of the nine-word paragraphs: 72 words.
		String text = PARAGRAPHS.repeat(8);
		load(LINES);
		playUntilMarked(recordMarked());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		// Runs the action bound to ctrl V in the table's ancestor input map, as the key press
		// would; pasting while reading must leave the player paused.
		Object key = table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.get(KeyStroke.getKeyStroke("ctrl V"));
		onEdt(() -> table.getActionMap().get(key).actionPerformed(
				new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null)));
		assertEquals(text, model().getStringData());
		assertEquals("Word count : 72", frame.getWordCountLabel().getText());
		assertPaused();
	}

	@Test
	void closingTheWindowEndsTheProgram() {
		// EXIT_ON_CLOSE ends the JVM when the frame closes, not only hides it.
		assertEquals(JFrame.EXIT_ON_CLOSE, desktop.getDefaultCloseOperation());
	}
}
