package app.ui;

/** What the game-over prompt is shown in: the game controller. */
public interface GameHost {
}
