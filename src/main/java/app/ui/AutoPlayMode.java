/*
 * Choices for when the app plays cards automatically.
 */
package app.ui;

public enum AutoPlayMode {
	AUTO_PLAY_DISABLED,
	AUTO_PLAY_SINGLE_CARD,
	AUTO_PLAY_LAST_CARD_OF_HAND,
	WHEN_ONLY_PLAY_OR_EQUIVALENT,
}
