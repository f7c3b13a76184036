package app.cards;

import app.ui.AutoPlayMode;
import state.GameState;

/**
 * Tables that turn an enum constant's ordinal into a fixed case number, so a switch over these
 * enums keeps its branches if constants are reordered. A slot left at 0 matches no case, so such a
 * switch takes its default branch.
 */
public abstract class EnumSwitchMaps {
    /**
     * Sized from values() when this class initializes, so every GameState ordinal has a slot. A
     * constant with no entry below stays at 0.
     */
    public static final int[] $SwitchMap$state$GameState = new int[GameState.values().length];
    /**
     * Assigned once in the static block below, as a final field requires.
     */
    public static final int[] $SwitchMap$options$AutoPlayMode;
    public static final int[] $SwitchMap$app$cards$VerticalPosition;

    static {
        // Each store has its own try. If a constant is absent when this class loads, only its slot
        // stays 0, and the remaining stores still run.
        try {
            // Case numbers run from 1 to 56 in the order below. A switch reading this table
            // branches on these numbers, so renumbering an entry changes which branch that state
            // reaches.
            $SwitchMap$state$GameState[GameState.bidBid.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidBidChoice.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidChoiceBidChoice.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidBidExchangeCards.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.kittyExchange.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.shootShoot.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.surrenderSurrender.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidBidDone.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidShowSecondDeal.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.passReceived.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.kittyDiscard.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.kittySport.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.meldMeld.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.discardDiscard.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.stockDiscardDiscard.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playClaimAccepted.ordinal()] = 16;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playClaimRejected.ordinal()] = 17;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.scoreScore.ordinal()] = 18;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.endHandStart.ordinal()] = 19;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.endGame.ordinal()] = 20;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playClaimChoice.ordinal()] = 21;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.passPass.ordinal()] = 22;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playPlayTrick.ordinal()] = 23;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.dealDeal.ordinal()] = 24;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.startGame.ordinal()] = 25;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.kittyTake.ordinal()] = 26;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.kittyEnd.ordinal()] = 27;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.passAnimate.ordinal()] = 28;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playEndTrick.ordinal()] = 29;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.scoreStart.ordinal()] = 30;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playInitialize.ordinal()] = 31;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.endHandAd.ordinal()] = 32;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.initialize.ordinal()] = 33;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.startHand.ordinal()] = 34;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.dealStart.ordinal()] = 35;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.dealEnd.ordinal()] = 36;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidStart.ordinal()] = 37;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidEnd.ordinal()] = 38;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidChoiceStart.ordinal()] = 39;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.bidChoiceEnd.ordinal()] = 40;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.kittyStart.ordinal()] = 41;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.meldStart.ordinal()] = 42;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.meldEnd.ordinal()] = 43;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.passStart.ordinal()] = 44;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.passEnd.ordinal()] = 45;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.discardStart.ordinal()] = 46;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.discardEnd.ordinal()] = 47;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.stockDiscardEnd.ordinal()] = 48;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.surrenderStart.ordinal()] = 49;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.surrenderEnd.ordinal()] = 50;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.shootStart.ordinal()] = 51;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.shootEnd.ordinal()] = 52;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playStartTrick.ordinal()] = 53;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.playEndPlay.ordinal()] = 54;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.scoreEnd.ordinal()] = 55;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$state$GameState[GameState.endHandEnd.ordinal()] = 56;
        } catch (NoSuchFieldError e1) {}
        // Each table is sized by its own enum. Indexing it with another enum's ordinal could hit
        // the wrong slot or throw ArrayIndexOutOfBoundsException.
        $SwitchMap$options$AutoPlayMode = new int[AutoPlayMode.values().length];
        try {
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
        // VerticalPosition has two constants, so this table is int[2]: BOTTOM at ordinal 0 holds 1
        // and TOP at ordinal 1 holds 2.
        $SwitchMap$app$cards$VerticalPosition = new int[VerticalPosition.values().length];
        try {
            $SwitchMap$app$cards$VerticalPosition[VerticalPosition.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$app$cards$VerticalPosition[VerticalPosition.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
    }
}
