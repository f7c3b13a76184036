package app.game.ai;

/**
 * Points-based tie-break options: ties rank lower, higher, or equal.
 */
public enum TieBreakMode {
  POINTS_BASED_TIES_LOWER,
  POINTS_BASED_TIES_HIGHER,
  POINTS_BASED_TIES_EQUAL
}
