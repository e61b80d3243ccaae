/*
 * Handles player commands while reading is paused: start and continue both resume the TextModel
 * with continueReadingText, stop returns to the ready state, and screen moves shift the text
 * without leaving the pause.
 */
package alredex.ui.player.controller.playstate;

import alredex.ui.commons.model.TextModel;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.view.ReaderTable;

public class PauseReadState extends AbstractPlayerState implements PlayerState {

	
	
	public PauseReadState(PlayerUiController controller, PlayerContext context) {
		super(controller, context);
	}

	@Override
	public void startReading() {
		// Unlike continueReading, this sets no button itself; when reached through
		// PlayerContext.startReading, the context has already shown the pause button, and the
		// target is the plain reading state.
		context.setActualState(context.getReadingState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		textModel.continueReadingText();
	}

	@Override
	public void continueReading() {
		controller.getMainFrame().setPauseVisible();
		// Resuming through this path leads to the continue-reading state instead of the reading
		// state.
		context.setActualState(context.getContinueReadingState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		textModel.continueReadingText();
	}

	@Override
	public void stopReading() {
		controller.getMainFrame().setPlayVisible();
		context.setActualState(context.getReadyToReadState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.stopReadingText();
	}

	@Override
	public void pauseReading() {
		// Funkcja nie dostępna w tym stanie
	}

	@Override
	public void nextScreen() {
		// The state stays paused, so no state change or button update is made.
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
		
	}
}
