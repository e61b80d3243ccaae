/*
 * Empty marker interface with no members.
 */
package alredex.ui.commons.model;

public interface QuestionUiModel {

}
