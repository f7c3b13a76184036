package app.game.ai;

/**
 * Void declaration options: any suit, unshown void suit, unled suit, last trick.
 */
public enum VoidDeclarationRule {
  DECLARE_ANY_SUIT,
  DECLARE_NOT_SHOWN_VOID_SUIT,
  DECLARE_NOT_LED_YET_SUIT,
  LAST_TRICK_ONLY
}
