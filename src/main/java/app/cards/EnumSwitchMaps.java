/*
 * Builds three lookup tables that turn an enum constant's ordinal into a small fixed case number:
 * one for GameStep, one for AutoPlayMode and one for VerticalPosition. Each table is an int array
 * sized to its enum's values() length and filled once by the static initializer. Code that
 * branches on these enums reads array[constant.ordinal()] and switches on the number it gets.
 * Slots that no assignment below writes keep the int default of 0, so such a constant matches no
 * numbered case.
 */
package app.cards;

import app.ui.AutoPlayMode;
import game.state.GameStep;

public abstract class EnumSwitchMaps {
    /**
     * This table is indexed by GameStep ordinals, whatever the field name says. It is created in
     * its own declaration, which runs before the static block below, so every write in that block
     * finds an allocated array.
     */
    public static final int[] $SwitchMap$state$GameState = new int[GameStep.values().length];
    /**
     * This array is not created here but inside the static block, after all GameStep entries are
     * written. Being final, it is assigned exactly once there.
     */
    public static final int[] $SwitchMap$options$AutoPlayMode;
    public static final int[] $SwitchMap$app$cards$VerticalPosition;

    static {
        // Each assignment sits in its own try. If the loaded enum has no constant of that name,
        // the lookup throws NoSuchFieldError, and only that slot is skipped and left at 0 while
        // the remaining entries still get filled. A single shared try would abandon every
        // assignment after the first failure.
        try {
            // Case numbers follow the order written here, not GameStep's declared order. For
            // example, if bidBid had ordinal 7, slot 7 would hold 1, so a switch reading this
            // table with step.ordinal() would take case 1.
            $SwitchMap$state$GameState[GameStep.bidBid.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidBidChoice.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidChoiceBidChoice.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidBidExchangeCards.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.kittyExchange.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.shootShoot.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.surrenderSurrender.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidBidDone.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidShowSecondDeal.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.passReceived.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.kittyDiscard.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.kittySport.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.meldMeld.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.discardDiscard.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.stockDiscardDiscard.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playClaimAccepted.ordinal()] = 16;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playClaimRejected.ordinal()] = 17;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.scoreScore.ordinal()] = 18;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.endHandStart.ordinal()] = 19;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.endGame.ordinal()] = 20;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playClaimChoice.ordinal()] = 21;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.passPass.ordinal()] = 22;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playPlayTrick.ordinal()] = 23;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.dealDeal.ordinal()] = 24;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.startGame.ordinal()] = 25;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.kittyTake.ordinal()] = 26;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.kittyEnd.ordinal()] = 27;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.passAnimate.ordinal()] = 28;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playEndTrick.ordinal()] = 29;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.scoreStart.ordinal()] = 30;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playInitialize.ordinal()] = 31;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.endHandAd.ordinal()] = 32;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.initialize.ordinal()] = 33;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.startHand.ordinal()] = 34;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.dealStart.ordinal()] = 35;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.dealEnd.ordinal()] = 36;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidStart.ordinal()] = 37;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidEnd.ordinal()] = 38;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidChoiceStart.ordinal()] = 39;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.bidChoiceEnd.ordinal()] = 40;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.kittyStart.ordinal()] = 41;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.meldStart.ordinal()] = 42;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.meldEnd.ordinal()] = 43;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.passStart.ordinal()] = 44;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.passEnd.ordinal()] = 45;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.discardStart.ordinal()] = 46;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.discardEnd.ordinal()] = 47;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.stockDiscardEnd.ordinal()] = 48;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.surrenderStart.ordinal()] = 49;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.surrenderEnd.ordinal()] = 50;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.shootStart.ordinal()] = 51;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.shootEnd.ordinal()] = 52;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playStartTrick.ordinal()] = 53;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.playEndPlay.ordinal()] = 54;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameStep.scoreEnd.ordinal()] = 55;
        } catch (NoSuchFieldError e1) {}
        try {
            // endHandEnd takes 56, the last number in a gapless run from 1, so each listed
            // GameStep has its own case. A newly listed step needs 57, because reusing a number
            // would send two steps into one branch.
            $SwitchMap$state$GameState[GameStep.endHandEnd.ordinal()] = 56;
        } catch (NoSuchFieldError e1) {}
        // The AutoPlayMode table is allocated only after the GameStep writes, following the
        // textual order of the static block. Its case numbers 1 to 4 are independent of the
        // GameStep table, so the same number means different things in each array.
        $SwitchMap$options$AutoPlayMode = new int[AutoPlayMode.values().length];
        try {
            // AUTO_PLAY_DISABLED maps to 1, so a switch that reads this table with the mode's
            // ordinal handles the disabled mode as case 1.
            $SwitchMap$options$AutoPlayMode[AutoPlayMode.AUTO_PLAY_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$options$AutoPlayMode[AutoPlayMode.AUTO_PLAY_SINGLE_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$options$AutoPlayMode[AutoPlayMode.AUTO_PLAY_LAST_CARD_OF_HAND.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$options$AutoPlayMode[AutoPlayMode.WHEN_ONLY_PLAY_OR_EQUIVALENT.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        // BOTTOM gets case 1 and TOP gets case 2. Since VerticalPosition declares just these two
        // constants, both slots are filled and no ordinal maps to 0.
        $SwitchMap$app$cards$VerticalPosition = new int[VerticalPosition.values().length];
        try {
            $SwitchMap$app$cards$VerticalPosition[VerticalPosition.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$app$cards$VerticalPosition[VerticalPosition.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
    }
}
