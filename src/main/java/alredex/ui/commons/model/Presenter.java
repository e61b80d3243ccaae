package alredex.ui.commons.model;

/**
 * Highlights the cells of a text model one after another.
 */
public interface Presenter {

	public enum PresentingState {
		RUNNING, INTERRUPTED, END_OF_TEXT, MODEL_CHANGED_SCREEN, PAUSED
	}

	public void setPresentingState(PresentingState presentingState);

	public PresentingState getPresentingState();

	/**
	 * Works out how long each cell of the current screen stays marked.
	 */
	public void countDisplayTime();
}
