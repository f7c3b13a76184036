package app.game.ai;

/**
 * Two constants for the all-pass rule: pass out or stick the dealer.
 */
public enum AllPassRule {
  PASS_OUT,
  STICK_THE_DEALER
}
