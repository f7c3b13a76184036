package app.ui;

/**
 * Whether all hands are shown face up; declaration order fixes each ordinal value.
 */
public enum ViewHandsType {
    DEFAULT, SHOW_ALL
}
