package sorting;

import java.util.Comparator;
import java.util.List;

import cards.Card;
import cards.Suit;

/**
 * Compares the cards of one hand; the suit order is worked out once from the whole hand.
 */
public final class HandComparator implements Comparator<Card> {
    public final HandSorter sorter;
    public final List<Suit> suitOrder;

    public HandComparator(HandSorter sorter, List<Card> cards) {
        this.sorter = sorter;
        this.suitOrder = sorter.suitOrder(cards);
    }

    @Override
    public int compare(Card a, Card b) {
        return sorter.compare(a, b, suitOrder);
    }
}
