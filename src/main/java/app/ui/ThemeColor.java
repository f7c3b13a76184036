package app.ui;

/**
 * Seven theme colours; declaration order fixes each constant's ordinal value.
 */
public enum ThemeColor {
    BLUE, RED, GREEN, PURPLE, BROWN, TEAL, GRAY
}
