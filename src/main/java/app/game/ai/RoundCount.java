package app.game.ai;

/**
 * Round count constants: a single round, or multiple rounds.
 */
public enum RoundCount {SINGLE_ROUND, MULTIPLE_ROUNDS}
