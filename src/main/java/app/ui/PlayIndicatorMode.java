/*
 * Which players get a play indicator: all, humans only, or none.
 */
package app.ui;

public enum PlayIndicatorMode {
    ALL_PLAYERS, HUMAN_ONLY, NEVER
}
