/*
 * Four constants, whose ordinals 0 to 3 follow this declared order.
 */
package app.alnolia;

public enum Game {
    AMERICAN, CANADIAN, AUSTRALIAN, CUSTOM
}
