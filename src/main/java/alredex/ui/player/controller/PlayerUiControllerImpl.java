/*
 * Connects a PlayerUiModel, a PlayerContext that runs playback, and a MainFrame; all three are
 * created together in the constructor. Playback and paging calls go straight to the PlayerContext.
 * Each slider and radio handler takes the TextModel installed in the frame's ReaderTable, changes
 * it, and then revalidates the table. Most of them also recenter it and stop reading. Because
 * every handler reads the model back from the table, a model installed by a radio handler is the
 * one all later handlers act on.
 */
package alredex.ui.player.controller;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.Presenter;
import alredex.ui.commons.model.TextInCellModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.HorizontalGluelRenderer;
import alredex.ui.commons.view.TextCellRenderer;
import alredex.ui.player.controller.playstate.PlayerContext;
import alredex.ui.player.model.PlayerUiModel;
import alredex.ui.player.view.MainFrame;
import alredex.ui.player.view.ReaderTable;

import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ItemEvent;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

public class PlayerUiControllerImpl implements PlayerUiController {

	private PlayerUiModel model;

	private MainFrame mainFrame;

	private PlayerContext playerContext;

	/**
	 * PlayerContext is built first because MainFrame receives it; mainFrame stays null until the
	 * MainFrame constructor returns.
	 */
	public PlayerUiControllerImpl(final PlayerUiModel playerUiModel) {
		model = playerUiModel;
		playerContext = new PlayerContext(this);
		mainFrame = new MainFrame(model, this, playerContext);
	}

	/**
	 * Frame setup is queued on the Swing event thread, so this returns before the window exists.
	 */
	public void createAndShowApp() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				mainFrame.initMainFrame();
			}
		});

	}

	public MainFrame getMainFrame() {
		return mainFrame;
	}

	public void startReadingText() {
		playerContext.startReading();
	}

	public void stopReadingText() {
		playerContext.stopReading();
	}

	public void pauseReadingText() {
		playerContext.pauseReading();
	}

	public void continueReadingText() {
		playerContext.continueReading();
	}

	public void nextScreenAction() {
		playerContext.nextScreen();
	}

	public void prevScreenAction() {
		playerContext.prevScreen();
	}

	/**
	 * Reads the system clipboard as a plain string. If the clipboard holds non-text data or
	 * reading fails, both cases show the same error message and leave the current text and word
	 * count unchanged.
	 */
	public void loadClipboardAction() {
		Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			String text =  (String) cb.getData(DataFlavor.stringFlavor);
			revalidateTextModel(text);
			updateWordCount();
		} catch (UnsupportedFlavorException e) {
			Utils.showErrorMessage(getMainFrame(), Labels.IO_EXCEPTION_MESSAGE.getLabel());
		} catch (IOException e) {
			Utils.showErrorMessage(getMainFrame(), Labels.IO_EXCEPTION_MESSAGE.getLabel());
		}
	}

	/**
	 * The mainFrame null check drops events fired while MainFrame is still being constructed. The
	 * slider is 1-based and the model's screen index is 0-based, so screen index 2 shows as slider
	 * value 3. The labels are rebuilt after the maximum changes so they match the new range.
	 */
	public void tableChanged(TableModelEvent e) {
		Object source = e.getSource();
        if (source instanceof TextModel) {
        	TextModel textModel = (TextModel) source;
            if (mainFrame != null) {
            	mainFrame.getScreenSlider().setValue(textModel.getReadingPosition().getScreenIndex()+1);
            	mainFrame.getScreenSlider().setMaximum(textModel.getScreenCount());
            	setCurrentValueOn(mainFrame.getScreenSlider());
            }
        }
	}

	/**
	 * Reverses the 1-based offset, so slider value 3 selects screen 2. If the model itself moved
	 * the screen (state MODEL_CHANGED_SCREEN), the state is only reset to PAUSED. In any other
	 * state playback is paused through the context. The model jumps to the chosen screen in both
	 * cases.
	 */
	public void screenSliderStateChanged(JSlider slider) {
		int value = slider.getValue() - 1;
		TextModel textModel = (TextModel) mainFrame.getReaderTable().getModel();
    	if(textModel.getPresenter().getPresentingState() != Presenter.PresentingState.MODEL_CHANGED_SCREEN) {
    		playerContext.pauseReading();
    	}else {
    		textModel.getPresenter().setPresentingState(Presenter.PresentingState.PAUSED);
    	}
    	textModel.setScreen(value);
	}


	/**
	 * Radio items fire for deselection too, so only the newly selected button acts. A fresh
	 * one-column, left-aligned model replaces the old one. A new PresentingStateObserver is
	 * attached so the context sees the new model's state changes. The column slider is enabled and
	 * reset to 1.
	 */
	public void textInColumnRadioChanged(ItemEvent e) {
		JRadioButton rb = (JRadioButton) e.getSource();
		if (rb.isSelected()) {
			ReaderTable readerTable = mainFrame.getReaderTable();
			AbstractTextModel newTextModel = new TextInColumnModel();
			newTextModel.setHorizontalAlignment(SwingConstants.LEFT);
			newTextModel.setColumnCount(1);
			setRowCountDepOnFont(getMainFrame().getFontSizeSlider().getValue(), newTextModel);
			newTextModel.getPresentingStateObservable().addObserver(playerContext.new PresentingStateObserver());
			readerTable.revalidateModel(newTextModel);
			stopReadingText();
			mainFrame.getColumnCountSlider().setEnabled(true);
			mainFrame.getColumnCountSlider().setValue(1);
			centerTextInScroll();
		}
	}

	/**
	 * Same flow as the column mode, but the model is centered and uses TextInCellModel's default
	 * column count. The column slider is disabled and set to 1.
	 */
	public void textInCellRadioChanged(ItemEvent e) {
		JRadioButton rb = (JRadioButton) e.getSource();
		if (rb.isSelected()) {
			ReaderTable readerTable = mainFrame.getReaderTable();
			AbstractTextModel newTextModel = new TextInCellModel();
			newTextModel.setHorizontalAlignment(SwingConstants.CENTER);
			newTextModel.setColumnCount(TextInCellModel.DEFAULT_COLUMN_COUNT);
			setRowCountDepOnFont(getMainFrame().getFontSizeSlider().getValue(), newTextModel);
			newTextModel.getPresentingStateObservable().addObserver(playerContext.new PresentingStateObserver());
			readerTable.revalidateModel(newTextModel);
			stopReadingText();
			mainFrame.getColumnCountSlider().setEnabled(false);
			mainFrame.getColumnCountSlider().setValue(1);
			centerTextInScroll();
		}
	}

	/**
	 * Keeps the current model and changes only its display mode and renderer. Reading is stopped
	 * before the renderer is swapped and the table revalidated.
	 */
	public void displayAroundCellRadioChanged(ItemEvent e) {
		JRadioButton rb = (JRadioButton) e.getSource();
		if (rb.isSelected()) {
			ReaderTable readerTable = mainFrame.getReaderTable();
			AbstractTextModel currentTextModel = (AbstractTextModel) readerTable.getModel();
			currentTextModel.setDisplayMode(TextModel.DisplayMode.AROUND_CELL);
			stopReadingText();
			readerTable.setTableCellRenderer(new HorizontalGluelRenderer());
			readerTable.revalidateModel();
		}
	}

	/**
	 * Mirrors the around-cell handler with the word renderer, but reading is stopped after
	 * revalidation.
	 */
	public void displayAroundWordRadioChanged(ItemEvent e) {
		JRadioButton rb = (JRadioButton) e.getSource();
		if (rb.isSelected()) {
			ReaderTable readerTable = mainFrame.getReaderTable();
			AbstractTextModel currentTextModel = (AbstractTextModel) readerTable.getModel();
			currentTextModel.setDisplayMode(TextModel.DisplayMode.AROUND_WORD);
			readerTable.setTableCellRenderer(new TextCellRenderer());
			readerTable.revalidateModel();
			stopReadingText();
		}
	}

	/**
	 * The display time is recalculated right after the speed changes so timings follow the new
	 * speed; reading is not stopped.
	 */
	public void readingSpeedSliderStateChanged(JSlider slider) {
		int value = slider.getValue();
		TextModel textModel = (TextModel) mainFrame.getReaderTable().getModel();
		textModel.setReadingSpeed(value);
		textModel.recalculateDisplayTime();
	}

	/**
	 * Stops the model's own reading first, applies the width, then feeds the same string back in
	 * so the text is split again for the new width. The player context is stopped last.
	 */
	public void columWidthSliderStateChanged(JSlider slider) {
		ReaderTable readerTable = mainFrame.getReaderTable();
		int value = slider.getValue();
		TextModel textModel = (TextModel) readerTable.getModel();
		textModel.stopReadingText();
		textModel.setColumnWidth(value);
		readerTable.setColumnMaxMinWidth();
		textModel.setData(textModel.getStringData());
		centerTextInScroll();
		stopReadingText();
	}

	/**
	 * The structure-change event rebuilds the table's columns before their widths are fixed. The
	 * current renderer is then set again so it covers the rebuilt columns, and the text is split
	 * again across the new column count.
	 */
	public void columCountSliderStateChanged(JSlider slider) {
		ReaderTable readerTable = mainFrame.getReaderTable();
		int value = slider.getValue();
		TextModel textModel = (TextModel) readerTable.getModel();
		textModel.stopReadingText();
		textModel.setColumnCount(value);
		((AbstractTextModel) textModel).fireTableStructureChanged();
		readerTable.setColumnMaxMinWidth();
		readerTable.setTableCellRenderer(readerTable.getTableCellRenderer());
		textModel.setData(textModel.getStringData());
		centerTextInScroll();
		stopReadingText();
	}

	/**
	 * Keeps the current font's name and style and takes only the size from the slider. Rows are
	 * made one font line tall, and the rows-per-screen count is picked from that size before
	 * revalidating.
	 */
	public void fontSizeSliderStateChanged(JSlider slider) {
		ReaderTable readerTable = mainFrame.getReaderTable();
		int value = slider.getValue();
		TextModel textModel = (TextModel) readerTable.getModel();
		textModel.stopReadingText();

		Font font = textModel.getCellFont();
		font = new Font(font.getName(), font.getStyle(), value);
		textModel.setCellFont(font);
		readerTable.setFont(font);
		readerTable.setRowHeight(readerTable.getFontMetrics(font).getHeight());
		setRowCountDepOnFont(value, textModel);
		readerTable.revalidateModel();
		centerTextInScroll();
		stopReadingText();
	}

	// Larger fonts get fewer rows per screen
	private void setRowCountDepOnFont(int fontSize, TextModel textModel) {
		if(fontSize < 13) {
			textModel.setRowCount(30);
		}else if(fontSize < 16) {
			textModel.setRowCount(25);
		}else {
			textModel.setRowCount(19);
		}
	}



	/**
	 * After new data is set, the slider maximum follows the new screen count; the slider's value
	 * is not set here. Reading is stopped so playback does not continue over replaced text.
	 */
	public void revalidateTextModel(String data) {
		ReaderTable readerTable = mainFrame.getReaderTable();
		JSlider slider = mainFrame.getScreenSlider();
		TextModel textModel = (TextModel) readerTable.getModel();
		textModel.setData(data);
		readerTable.revalidateModel();
		slider.setMaximum(textModel.getScreenCount());
		stopReadingText();
	}



	/**
	 * Uses the table's maximum size, not its current size. A table 400 wide in a 600 wide scroll
	 * pane gets a 100 pixel left border. Any dimension at least as large as the pane gets 0. Only
	 * the top and left borders are set.
	 */
	public void centerTextInScroll() {
		ReaderTable readerTable = mainFrame.getReaderTable();
		JScrollPane scroll = mainFrame.getTableScrollPane();
		int tableWidth = (int) readerTable.getMaximumSize().getWidth();
		int tableHeight = (int) readerTable.getMaximumSize().getHeight();
		int scrollWidth = (int) scroll.getSize().getWidth();
		int scrollHeight = (int) scroll.getSize().getHeight();
		int left = 0;
		int top = 0;

		if (tableWidth < scrollWidth) {
			left = (scrollWidth - tableWidth) / 2;
		}
		if (tableHeight < scrollHeight) {
			top = (scrollHeight - tableHeight) / 2;
		}
		scroll.setBorder(BorderFactory.createEmptyBorder(top, left, 0, 0));
		scroll.revalidate();
		scroll.repaint();
	}

	/**
	 * Makes three labels: the minimum and maximum in plain text, and the current value in bold.
	 * The bold label is keyed at the position returned by Utils.countAverageLabelPos, not at the
	 * value itself. For range 1 to 10 at value 4, the labels read "1", "4" and "10".
	 */
	public void setCurrentValueOn(JSlider slider) {
		int average = Utils.countAverageLabelPos(slider);
		JLabel label = new JLabel("" + slider.getMinimum(), SwingConstants.CENTER);
		label.setFont(new Font("Dialog", Font.PLAIN, 10));
		Dictionary dict = new Hashtable();
		dict.put(new Integer(slider.getMinimum()), label);
		label = new JLabel("" + slider.getValue(), SwingConstants.CENTER);
		label.setFont(new Font("Dialog", Font.BOLD, 10));
		dict.put(new Integer(average), label);
		label = new JLabel("" + slider.getMaximum(), SwingConstants.CENTER);
		label.setFont(new Font("Dialog", Font.PLAIN, 10));
		dict.put(new Integer(slider.getMaximum()), label);
		slider.setLabelTable(dict);
	}

	/**
	 * Counts the words in the model's current string data and appends the number to the word-count
	 * label text.
	 */
	public void updateWordCount() {
		TextModel textModel = (TextModel) mainFrame.getReaderTable().getModel();
		int wordCount = Utils.countWord(textModel.getStringData());
		mainFrame.getWordCountLabel().setText(Labels.WORD_COUNT_LABEL.getLabel()+wordCount);
	}


}
