package cards;

/**
 * A card rank. The index is the ordinal; each rank prints as one character: 2 to A for indexes 0
 * to 12, X and Y for 13 and 14, then a to m. "z" is left free for Cards's run marker.
 */
public enum Rank {
    TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE,
    RANK_THIRTEEN, RANK_FOURTEEN, RANK_FIFTEEN, RANK_SIXTEEN, RANK_SEVENTEEN, RANK_EIGHTEEN,
    RANK_NINETEEN, RANK_TWENTY, RANK_TWENTY_ONE, RANK_TWENTY_TWO, RANK_TWENTY_THREE,
    RANK_TWENTY_FOUR, RANK_TWENTY_FIVE, RANK_TWENTY_SIX, RANK_TWENTY_SEVEN;

    private static final String RANK_CHARS = "23456789TJQKAXYabcdefghijklm";
    private static final Rank[] RANKS = values();

    public int getIndex() {
        return ordinal();
    }

    public static Rank get(int index) {
        return RANKS[index];
    }

    /**
     * Returns null for anything but one known rank character.
     */
    public static Rank fromString(String rankString) {
        int index = rankString.length() == 1 ? RANK_CHARS.indexOf(rankString) : -1;
        return index < 0 ? null : RANKS[index];
    }

    public boolean isGreaterThan(Rank other) {
        return ordinal() > other.ordinal();
    }

    public boolean isLessThanOrEqualTo(Rank other) {
        return ordinal() <= other.ordinal();
    }

    @Override
    public String toString() {
        return String.valueOf(RANK_CHARS.charAt(ordinal()));
    }
}
