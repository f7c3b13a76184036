package sorting;

/**
 * Ranks in a suit from low to high, or from high to low, left to right. Stored by name.
 */
public enum RankSortType {
    LOW_HIGH, HIGH_LOW
}
