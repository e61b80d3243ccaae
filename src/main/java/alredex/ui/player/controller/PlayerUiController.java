/*
 * Declares the operations a Swing reading-player window calls: playback control (start, stop,
 * pause, continue), screen paging, loading text from the clipboard, and reactions to table, slider
 * and radio-button events. It also declares helpers that replace the displayed text, center the
 * table, relabel a slider and refresh the word count.
 */
package alredex.ui.player.controller;

import alredex.ui.player.view.MainFrame;

import java.awt.event.ItemEvent;

import javax.swing.JSlider;
import javax.swing.event.TableModelEvent;

public interface PlayerUiController {

	public void startReadingText();

	public void stopReadingText();

	public void pauseReadingText();

	public void continueReadingText();

	public void loadClipboardAction();

	public void prevScreenAction();

	public void nextScreenAction();

	public void tableChanged(TableModelEvent e);

	public void screenSliderStateChanged(JSlider slider);

	public void textInColumnRadioChanged(ItemEvent e);

	public void textInCellRadioChanged(ItemEvent e);

	public void displayAroundWordRadioChanged(ItemEvent e);

	public void displayAroundCellRadioChanged(ItemEvent e);

	public void readingSpeedSliderStateChanged(JSlider slider);

	public void columWidthSliderStateChanged(JSlider slider);

	public void columCountSliderStateChanged(JSlider slider);

	public void fontSizeSliderStateChanged(JSlider slider);

	/**
	 * Takes the raw text to show and replaces the current model's content with it.
	 */
	public void revalidateTextModel(String stringData);

	public void centerTextInScroll();

	/**
	 * Rebuilds the slider's tick labels from its current range and value.
	 */
	public void setCurrentValueOn(JSlider slider);

	public MainFrame getMainFrame();

	public void createAndShowApp();

	public void updateWordCount();
}
