/*
 * Fixed set of three constants for a bid-change setting, in declared order.
 */
package app.game.ai;

public enum BidChangeSetting {
  YES,
  NO,
  ON_BID_CHANGE
}
