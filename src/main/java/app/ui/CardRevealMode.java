package app.ui;

/**
 * Three reveal choices; declaration order fixes each ordinal value.
 */
public enum CardRevealMode {
    ALL_PLAYERS, HUMAN_ONLY, NEVER
}
