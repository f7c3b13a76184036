package app.ui;

/**
 * Seven card-back colours; declaration order fixes each constant's ordinal value.
 */
public enum DeckBackType {
    BLUE, RED, GREEN, PURPLE, BROWN, TEAL, GRAY
}
