/*
 * Two constants naming the alternatives for a declarer scoring setting.
 */
package app.game.ai;

public enum DeclarerScoring {
  DECLARER_RECEIVES_MINUS_BID_POINTS,
  DEFENDERS_RECEIVE_BID_POINTS
}
