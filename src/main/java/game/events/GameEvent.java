package game.events;

/** An event of the engine's turn loop. */
public abstract class GameEvent {
}
