package app.game.ai;

/**
 * Six contract point values as constants, ranging from 250 to 520.
 */
public enum ContractPoints {
  POINTS_250,
  POINTS_330,
  POINTS_350,
  POINTS_430,
  POINTS_500,
  POINTS_520
}
