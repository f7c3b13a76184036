package app.game.ai;

/**
 * Four point targets as constants, descending from 250 to 150.
 */
public enum PointTarget {
  POINTS_250,
  POINTS_230,
  POINTS_210,
  POINTS_150
}
