package com.briteren.cards.game.move;

/**
 * What an ActionMove does; each prints as its own code in ActionMove.toString.
 */
public enum MoveType {
    playCard, claim, claimReject, claimAccept, revealTrump, finishHandEarly
}
