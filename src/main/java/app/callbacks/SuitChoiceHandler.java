package app.callbacks;

import app.bidding.GameFragment;
import app.bridge.TaskRunnable;

import app.game.ai.FiveHundredGameState;

import cards.Card;
import cards.Rank;
import cards.Suit;

import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.Move;

/**
 * Leads the joker held back by the suit-choice prompt, as a card of the suit the player chose
 * (rank thirteen or fourteen of that suit, for the red and the black joker).
 */
public final class SuitChoiceHandler {
    public final GameFragment fragment;
    public final Card joker;
    public final Move move;
    public final FiveHundredGameState state;

    public SuitChoiceHandler(GameFragment fragment, Card joker, Move move, FiveHundredGameState state) {
        this.fragment = fragment;
        this.joker = joker;
        this.move = move;
        this.state = state;
    }

    public void onSuitChosen(Suit suit) {
        fragment.suitChoicePending = false;
        int offset = joker.getRank().getIndex() - Card.twoOfJokers.getRank().getIndex();
        Card card = Card.get(Rank.RANK_THIRTEEN.getIndex() + offset, suit);
        // Straight to the engine: the named suit must reach it as it is.
        fragment.beginMove();
        new TaskRunnable(fragment, 20, new ActionMove(move.playerIndex, state.step, card)).run();
    }
}
