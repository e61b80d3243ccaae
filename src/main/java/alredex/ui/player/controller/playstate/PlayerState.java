/*
 * Commands the player accepts; each state class decides how, or whether, to react.
 */
package alredex.ui.player.controller.playstate;

public interface PlayerState {
	void startReading();
	void continueReading();
	void stopReading();
	void pauseReading();
	void nextScreen();
	void prevScreen();

	void confirmAnswers();
}
