package app.game.ai;

/**
 * Nullo score options: zero, ten, or a ten-per-declarer-trick variant.
 */
public enum NulloScore {
  ZERO,
  TEN,
  TEN_WHEN_NULLO_TEN_PER_DECLARER_TRICK
}
