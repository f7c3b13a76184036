package app.game.ai;

/**
 * Void play rule: play anytime void, or as soon as void.
 */
public enum VoidPlayRule {
  PLAY_ANYTIME_VOID,
  MUST_PLAY_AS_SOON_AS_VOID
}
