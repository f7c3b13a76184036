/*
 * Two constants, TO_PLAY and INKLE, naming the play variant choices.
 */
package app.game.ai;

public enum PlayVariant {
  TO_PLAY,
  INKLE
}
