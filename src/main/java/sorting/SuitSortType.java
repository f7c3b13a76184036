package sorting;

import java.util.Arrays;
import java.util.List;

import cards.Suit;

/**
 * Suit order left to right: diamonds, clubs, hearts, spades, or spades, hearts, clubs, diamonds.
 * Stored by name.
 */
public enum SuitSortType {
    DCHS(Suit.DIAMONDS, Suit.CLUBS, Suit.HEARTS, Suit.SPADES),
    SHCD(Suit.SPADES, Suit.HEARTS, Suit.CLUBS, Suit.DIAMONDS);

    public final List<Suit> order;

    SuitSortType(Suit... order) {
        this.order = Arrays.asList(order);
    }
}
