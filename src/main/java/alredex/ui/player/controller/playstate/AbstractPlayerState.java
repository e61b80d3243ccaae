/*
 * Gives each player state the controller, for reaching the main frame, and the context whose
 * current state it switches.
 */
package alredex.ui.player.controller.playstate;

import alredex.ui.player.controller.PlayerUiController;

public class AbstractPlayerState {
	protected PlayerUiController controller;
	protected PlayerContext context;
	
	public AbstractPlayerState(PlayerUiController controller, PlayerContext context) {
		this.controller = controller;
		this.context = context;
	}

}
