/*
 * Three screen orientation choices: unspecified, portrait or landscape.
 */
package app.ui;

public enum ScreenOrientation {
    UNSPECIFIED, PORTRAIT, LANDSCAPE
}
