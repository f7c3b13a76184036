package app.cards;

import com.briteren.cards.game.move.Move;

/**
 * The move a hint suggested for the viewer's present decision: what the advisor suggests, and the
 * last move a choice is compared with when hints are shown only for a different choice.
 */
public final class HintAdvice {
    public Move suggestedMove;
    public Move lastMove;
}
