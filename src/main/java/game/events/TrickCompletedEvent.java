package game.events;

/** All four seats have answered the step; the engine goes on. */
public final class TrickCompletedEvent extends GameEvent {
}
