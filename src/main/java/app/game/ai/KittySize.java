package app.game.ai;

/**
 * Kitty sizes as constants, covering one through six cards.
 */
public enum KittySize {
  ONE_CARD_KITTY,
  TWO_CARD_KITTY,
  THREE_CARD_KITTY,
  FOUR_CARD_KITTY,
  FIVE_CARD_KITTY,
  SIX_CARD_KITTY
}
