package game.events;

import game.engine.TurnContext;

/** Asks the seat {@code player} for its move at the step in {@code context}. */
public final class MoveRequestEvent extends GameEvent {
    public final int player;
    public final TurnContext context;

    public MoveRequestEvent(int player, TurnContext context) {
        this.player = player;
        this.context = context;
    }
}
