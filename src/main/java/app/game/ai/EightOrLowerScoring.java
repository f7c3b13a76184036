/*
 * Two constants naming the alternatives for an eight-or-lower scoring setting.
 */
package app.game.ai;

public enum EightOrLowerScoring {
  EIGHT_OR_LOWER_TWO_HUNDRED_FIFTY,
  EIGHT_OR_LOWER_STANDARD_SCORE
}
