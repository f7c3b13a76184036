package app.game.ai;

/**
 * A plain two-valued choice between yes and no.
 */
public enum YesNoChoice {YES, NO}
