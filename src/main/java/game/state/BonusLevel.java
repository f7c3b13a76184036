/*
 * Bonus tiers from none up to five, held in GameSettings.bonusLevel.
 */
package game.state;

public enum BonusLevel {

    NONE, TWO, THREE,
    FOUR,
    FIVE;
}
