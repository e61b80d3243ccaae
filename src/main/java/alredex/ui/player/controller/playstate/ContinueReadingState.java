/*
 * Handles player commands while reading runs after a resume from pause, with the same transitions
 * as ReadingState. Stop and pause each show the play button, point the context at the ready or
 * paused state, then tell the table's TextModel to stop or pause. Moving a screen forward or back
 * also pauses: the state becomes paused before the model moves, and the play button is shown
 * after.
 */
package alredex.ui.player.controller.playstate;

import alredex.ui.commons.model.TextModel;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.view.ReaderTable;

public class ContinueReadingState extends AbstractPlayerState implements PlayerState {
	
	
	public ContinueReadingState(PlayerUiController controller, PlayerContext context) {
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
		// The model is reached through the main frame's reader table, so that table must hold a
		// TextModel or the cast throws.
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
