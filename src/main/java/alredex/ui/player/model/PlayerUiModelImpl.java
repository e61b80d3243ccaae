/*
 * Empty implementation of PlayerUiModel with no state or behaviour.
 */
package alredex.ui.player.model;

public class PlayerUiModelImpl implements PlayerUiModel {}
