package app.game.ai;

/**
 * Score range mode: between seven and eight, or points based.
 */
public enum ScoreRangeMode {
  BETWEEN_SEVEN_AND_EIGHT,
  POINTS_BASED
}
