package app.game.ai;

/**
 * Score timing options: disabled, after seven, after eight, or anytime.
 */
public enum ScoreTiming {
  DISABLED,
  AFTER_SEVEN,
  AFTER_EIGHT,
  ANYTIME
}
