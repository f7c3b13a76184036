/*
 * Two vertical placements, BOTTOM and TOP, whose ordinals index the VerticalPosition switch table.
 */
package app.cards;

public enum VerticalPosition {
    BOTTOM, TOP
}
