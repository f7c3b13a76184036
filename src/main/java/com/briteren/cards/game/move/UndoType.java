package com.briteren.cards.game.move;

/**
 * How far an UndoMove goes back.
 */
public enum UndoType {
    lastMove, startHand, startPlay, skipHand
}
