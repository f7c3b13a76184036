package sorting;

/**
 * Which end of the hand the trump suit goes to. Stored by name.
 */
public enum TrumpLocationType {
    LEFT, RIGHT
}
