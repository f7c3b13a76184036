/*
 * Three settings for when play hints are shown.
 */
package app.ui;

public enum PlayHintsType {
    WHEN_ASKED, WHEN_DIFFERENT, ALWAYS
}
