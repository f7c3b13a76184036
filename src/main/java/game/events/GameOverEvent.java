package game.events;

/** The engine has reached the end of the game. */
public final class GameOverEvent extends GameEvent {
}
