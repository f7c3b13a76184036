package app.game.ai;

/**
 * Kitty play policy: always with the kitty, never, or unless open.
 */
public enum KittyPlayPolicy {
  ALWAYS_WITH_KITTY,
  NEVER_WITH_KITTY,
  WITH_KITTY_UNLESS_OPEN
}
