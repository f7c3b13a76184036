package app.game.ai;

/**
 * Six no-trump rule: disabled, or six no-trump shows the joker.
 */
public enum SixNoTrumpRule {DISABLED, SIX_NOTRUMP_SHOWS_JOKER}
