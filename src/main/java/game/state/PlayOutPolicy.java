/*
 * Two play-out choices, stored in GameSettings.playOutPolicy.
 */
package game.state;

public enum PlayOutPolicy {
    ALWAYS, FINISH_EARLY_WHEN_DECIDED,
}
