package cards;

/**
 * The strain of a bid or contract, in bidding order: spades, clubs, diamonds, hearts, no-trump.
 */
public enum Strain {
    SPADES("S", Suit.SPADES), CLUBS("C", Suit.CLUBS), DIAMONDS("D", Suit.DIAMONDS),
    HEARTS("H", Suit.HEARTS), NOTRUMP("NT", null);

    private final String text;
    private final Suit cardSuit;

    Strain(String text, Suit cardSuit) {
        this.text = text;
        this.cardSuit = cardSuit;
    }

    /**
     * Returns null for anything but S, C, D, H or NT.
     */
    public static Strain fromString(String strainString) {
        for (Strain strain : values()) {
            if (strain.text.equals(strainString)) {
                return strain;
            }
        }
        return null;
    }

    public boolean isNotrump() {
        return this == NOTRUMP;
    }

    /**
     * The card suit of a trump strain; null for no-trump.
     */
    public Suit toCardSuit() {
        return cardSuit;
    }

    @Override
    public String toString() {
        return text;
    }
}
