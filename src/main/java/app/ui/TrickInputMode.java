/*
 * Two ways to play a card: drag it with a finger or tap the trick.
 */
package app.ui;

public enum TrickInputMode {
    DRAG_FINGER, TAP_TRICK
}
