package app.game.ai;

/**
 * Exposure timing options: disabled, after seven, or at any time.
 */
public enum ExposureTiming {
  DISABLED,
  AFTER_SEVEN,
  ANYTIME
}
