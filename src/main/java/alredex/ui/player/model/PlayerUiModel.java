/*
 * Marker type for the player's model; it declares no methods.
 */
package alredex.ui.player.model;

public interface PlayerUiModel {

}
