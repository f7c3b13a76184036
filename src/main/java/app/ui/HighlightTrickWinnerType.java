/*
 * Three options for when a trick's winner is highlighted.
 */
package app.ui;

public enum HighlightTrickWinnerType {
    DISABLED, AS_CARDS_ARE_PLAYED, ONLY_WHEN_TRICK_IS_FULLY_PLAYED
}
