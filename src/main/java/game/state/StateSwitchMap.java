/*
 * Lookup table from a GameStep's ordinal to a case number. The twelve listed steps get 1 to 12,
 * and every other step stays 0.
 */
package game.state;

public abstract class StateSwitchMap {

    /**
     * Sized from GameStep.values(), so every step has a slot and adding steps does not overflow
     * the array; slots for unlisted steps default to 0.
     */
    public static final int[] $SwitchMap$state$GameStep = new int[GameStep.values().length];

    static {
        // Each assignment is wrapped so that a NoSuchFieldError for a missing constant leaves only
        // that slot at 0, instead of failing class initialization.
        try {
            $SwitchMap$state$GameStep[GameStep.playPlayTrick.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.playClaimChoice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.passPass.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.bidBid.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.bidChoiceBidChoice.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.bidBidChoice.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.bidBidExchangeCards.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.kittyExchange.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.discardDiscard.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.stockDiscardDiscard.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.shootShoot.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$GameStep[GameStep.surrenderSurrender.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
