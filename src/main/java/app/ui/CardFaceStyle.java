/*
 * Five card-face drawing styles; their ordinals follow declaration order.
 */
package app.ui;

public enum CardFaceStyle {
    DEFAULT, LARGE_GRAPHIC, CLASSIC, FOUR_COLOR, LARGE_FONT
}
