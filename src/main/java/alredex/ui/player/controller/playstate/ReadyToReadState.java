/*
 * Handles player commands before reading begins or after it has stopped. Start moves to the
 * reading state and starts the TextModel, screen moves shift the text without a state change, and
 * stop, pause and continue do nothing.
 */
package alredex.ui.player.controller.playstate;

import alredex.ui.commons.model.TextModel;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.view.ReaderTable;

public class ReadyToReadState extends AbstractPlayerState implements PlayerState {
	
	
	public ReadyToReadState(PlayerUiController controller, PlayerContext context) {
		super(controller, context);
	}

	@Override
	public void startReading() {
		// The state is switched before the model starts, and the pause button has already been
		// shown by PlayerContext.startReading.
		context.setActualState(context.getReadingState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.startReadingText();
	}

	@Override
	public void continueReading() {
		// Funkcja nie dostępna w tym stanie
	}

	/**
	 * Because this does nothing, an end-of-text notice in this state has no effect.
	 */
	@Override
	public void stopReading() {
		// Funkcja nie dostępna w tym stanie
	}

	@Override
	public void pauseReading() {
		// Funkcja nie dostępna w tym stanie
	}

	@Override
	public void nextScreen() {
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.nextScreen();
		
	}

	@Override
	public void prevScreen() {
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.prevScreen();
		
	}

	@Override
	public void confirmAnswers() {
		// Funkcja nie dostępna w tym stanie
	}

}
