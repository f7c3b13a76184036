/*
 * Four highlight styles: plain yellow, green and purple, plus yellow with an outline.
 */
package app.cards;

/** Highlight styles. */
public enum Highlight {
    YELLOW,
    GREEN,
    YELLOW_WITH_OUTLINE,
    PURPLE
}
