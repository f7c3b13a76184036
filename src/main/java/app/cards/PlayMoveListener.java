/*
 * Turns a selected set of cards into a move for the controller's player and submits it.
 */
package app.cards;

import cards.Cards;

import com.briteren.cards.game.move.KittyMove;
import com.briteren.cards.game.move.Move;
import com.briteren.cards.game.move.PartnerSelectMove;

import game.state.GameStep;

/** Selection listener for a play move. */
public final class PlayMoveListener implements SelectionListener {

    public final int caseId;
    public final GameController owner;

    public PlayMoveListener(GameController table, int caseId) {
        this.caseId = caseId;
        this.owner = table;
    }

    @Override
    public void onSelected(Cards cards) {
        Move temp;
        // caseId 1 always makes a partner-select move; any other id chooses by the game step,
        // partner-select in bidBidExchangeCards and a kitty move otherwise.
        switch (caseId) {
            case 1: {
                temp = new PartnerSelectMove(owner.getPlayerIndex(), owner.gameState.step, cards);
                break;
            }
            default:
                temp =
                        owner.gameState.step == GameStep.bidBidExchangeCards
                                ? new PartnerSelectMove(owner.getPlayerIndex(), owner.gameState.step, cards)
                                : new KittyMove(owner.getPlayerIndex(), owner.gameState.step, cards);
        }
        // Both moves carry the player index and step read at selection time.
        owner.submitMove(temp);
    }
}
