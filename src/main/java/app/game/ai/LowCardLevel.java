package app.game.ai;

/**
 * Low card level setting, chosen among six, seven and eight.
 */
public enum LowCardLevel {
  SIX,
  SEVEN,
  EIGHT
}
