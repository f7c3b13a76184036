package app.game.ai;

/**
 * Opening lead goes to the declarer or to the left of dealer.
 */
public enum LeadOrder {DECLARER, LEFT_OF_DEALER}
