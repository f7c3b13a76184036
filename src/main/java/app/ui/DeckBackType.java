package app.ui;

/**
 * Seven theme colours; declaration order fixes each constant's ordinal value.
 */
public enum DeckBackType {
    BLUE, RED, GREEN, PURPLE, BROWN, TEAL, GRAY
}
