package app.game.ai;

/**
 * Jack handling style as three constants: standard, J5 style, or disabled.
 */
public enum JackStyle {STANDARD, J5_STYLE, DISABLED}
