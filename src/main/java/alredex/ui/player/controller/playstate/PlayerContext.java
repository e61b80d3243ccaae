/*
 * Forwards each player command to the current one of the four state objects it owns, and each
 * state reacts and moves the context on through setActualState. It also totals reading time from
 * start and end stamps. Its inner observer stops reading when the presenter reports the end of the
 * text.
 */
package alredex.ui.player.controller.playstate;

import alredex.ui.commons.model.Presenter;
import alredex.ui.player.controller.PlayerUiController;

import java.util.Observable;
import java.util.Observer;

public class PlayerContext {
	
	private PlayerUiController controller;
	private long startTime = 0;
	private long endTime = 0;
	private long readingTime = 0;
	
	
	private PlayerState readyToReadState;
	private PlayerState readingState;
	private PlayerState pauseReadState;
	private PlayerState continueReadingState;
	
	private PlayerState actualState;
	
	public PlayerContext(PlayerUiController controller) {
		super();
		this.controller = controller;
		readyToReadState = new ReadyToReadState(controller, this);
		readingState = new ReadingState(controller, this);
		pauseReadState = new PauseReadState(controller, this);
		continueReadingState = new ContinueReadingState(controller, this);
		
		actualState = readyToReadState;
	}
	
	
	public void startReading() {
		// The pause button is shown before delegating, whatever the current state;
		// ReadyToReadState and PauseReadState rely on this because their startReading sets no
		// button.
		controller.getMainFrame().setPauseVisible();
		actualState.startReading();
	}
	
	public void continueReading() {
		actualState.continueReading();
	}

	public void stopReading() {
		actualState.stopReading();
	}

	public void pauseReading() {
		actualState.pauseReading();
	}

	public void nextScreen() {
		actualState.nextScreen();
	}

	public void prevScreen() {
		actualState.prevScreen();
	}

	public PlayerState getActualState() {
		return actualState;
	}
	
	public void setActualState(PlayerState actualState) {
		this.actualState = actualState;
	}

	public PlayerState getReadyToReadState() {
		return readyToReadState;
	}

	/**
	 * Replacing a state object does not update actualState, so if the old object is current it
	 * stays in use until the next transition.
	 */
	public void setReadyToReadState(PlayerState readyToReadState) {
		this.readyToReadState = readyToReadState;
	}

	public PlayerState getPauseReadState() {
		return pauseReadState;
	}

	public void setPauseReadState(PlayerState pauseReadState) {
		this.pauseReadState = pauseReadState;
	}

	public PlayerState getReadingState() {
		return readingState;
	}

	public void setReadingState(PlayerState readingState) {
		this.readingState = readingState;
	}

	public PlayerState getContinueReadingState() {
		return continueReadingState;
	}

	public void setContinueReadingState(PlayerState continueReadingState) {
		this.continueReadingState = continueReadingState;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	public long getReadingTime() {
		return readingTime;
	}

	public void setReadingTime(long readingTime) {
		this.readingTime = readingTime;
	}

	/**
	 * Adds the span between the two stamps to the running total and clears both; for example,
	 * start 1000 and end 4000 add 3000.
	 */
	public void countReadingTime() {
		long time = endTime - startTime;
		startTime = 0;
		endTime = 0;
		
		readingTime += time;
	}
	
	public class PresentingStateObserver implements Observer {

		@Override
		public void update(Observable o, Object arg) {
			// The argument must be a PresentingState or the cast throws. Any value other than
			// END_OF_TEXT, including null, is ignored, and stopping goes through the current
			// state, so it does nothing in the ready state.
			Presenter.PresentingState state = (Presenter.PresentingState) arg;
			if(state == Presenter.PresentingState.END_OF_TEXT) {
				stopReading();
			}
			
		}
		
	}
	
	
	
}
