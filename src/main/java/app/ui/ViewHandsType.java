package app.ui;

/**
 * Two score display choices; declaration order fixes each ordinal value.
 */
public enum ViewHandsType {
    DEFAULT, SHOW_ALL
}
