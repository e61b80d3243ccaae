/*
 * Empty class with no members; it does not implement QuestionUiModel.
 */
package alredex.ui.commons.model;

public class QuestionUiModelImpl {
}
