/*
 * Three constants naming the selectable score tables, in declaration order.
 */
package app.game.ai;

public enum ScoreTable {
  AVONDALE,
  ORIGINAL,
  PERFECT
}
