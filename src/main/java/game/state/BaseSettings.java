package game.state;

/**
 * Base of the computer players' settings.
 */
public abstract class BaseSettings {
}
