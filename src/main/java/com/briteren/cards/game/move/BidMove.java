/*
 * Records a seat's bid and prints it as "bm:<player>:<bid>", where a null bid prints as "null".
 */
package com.briteren.cards.game.move;

import cards.BaseBid;
import game.state.GameStep;

@SuppressWarnings("unused")
final public class BidMove extends Move {
    public final BaseBid bid;

    @Override
    public final String toString() {
        return "bm:" + playerIndex + ":" + bid;
    }

    public BidMove(int playerIndex, GameStep game, BaseBid b) {
        super(playerIndex, game);
        bid = b;
    }
}
