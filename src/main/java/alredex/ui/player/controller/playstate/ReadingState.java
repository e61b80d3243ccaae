/*
 * Handles player commands while text is being read after a fresh start. Start and continue do
 * nothing, stop returns to the ready state and pause goes to the paused state, in each case
 * showing the play button before the TextModel is told to stop or pause.
 */
package alredex.ui.player.controller.playstate;

import alredex.ui.commons.model.TextModel;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.view.ReaderTable;

public class ReadingState extends AbstractPlayerState implements PlayerState {
	
	
	public ReadingState(PlayerUiController controller, PlayerContext context) {
		super(controller, context);
	}

	@Override
	public void startReading() {
		// Funkcja nie dostępna w tym stanie
	}

	@Override
	public void continueReading() {
		// Funkcja nie dostępna w tym stanie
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
		controller.getMainFrame().setPlayVisible();
		context.setActualState(context.getPauseReadState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.pauseReadingText();
		
	}

	@Override
	public void nextScreen() {
		// A screen move interrupts reading: the state is paused first, then the model moves, and
		// only then is the play button shown, so the next start goes through PauseReadState and
		// calls continueReadingText.
		context.setActualState(context.getPauseReadState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.nextScreen();

		controller.getMainFrame().setPlayVisible();
	}

	@Override
	public void prevScreen() {
		context.setActualState(context.getPauseReadState());
		ReaderTable readerTable = controller.getMainFrame().getReaderTable();
		TextModel textModel = (TextModel) readerTable.getModel();
		
		textModel.prevScreen();

		controller.getMainFrame().setPlayVisible();
	}

	@Override
	public void confirmAnswers() {
		// Funkcja nie dostępna w tym stanie
	}

}
