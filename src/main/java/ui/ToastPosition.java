package ui;

/**
 * Where a toast shows.
 */
public enum ToastPosition {
    BOTTOM
}
