package game.events;

import com.briteren.cards.game.move.Move;

/** A seat's answer to a move request, after the table has shown it. */
public final class MovePlayedEvent extends GameEvent {
    public final Move move;

    public MovePlayedEvent(Move move) {
        this.move = move;
    }
}
