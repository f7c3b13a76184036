/*
 * Three scoring modes, selected through GameSettings.scoreMode.
 */
package game.state;

public enum ScoreMode {
    NUMBER_OF_POINTS, NUMBER_OF_HANDS, STANDARD,
}
