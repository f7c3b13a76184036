package sorting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cards.Card;
import cards.Suit;

/**
 * Orders the cards of a hand by a HandSortType. Cards come in power encoding, so the bowers and
 * a joker that belongs to a suit already carry the trump suit; jokers outside any suit go next to
 * the trump end.
 */
public final class HandSorter {
    public final HandSortType sortType;

    public HandSorter(HandSortType sortType) {
        this.sortType = sortType;
    }

    /** The suits of these cards, left to right. */
    public List<Suit> suitOrder(Collection<Card> cards) {
        Set<Suit> present = new LinkedHashSet<>();
        for (Card card : cards) {
            present.add(card.getSuit());
        }
        Suit trump = sortType.trump == null ? null : sortType.trump.toCardSuit();
        List<Suit> plain = new ArrayList<>();
        for (Suit suit : sortType.suitSortType.order) {
            if (present.contains(suit) && suit != trump) {
                plain.add(suit);
            }
        }
        List<Suit> trumpEnd = new ArrayList<>();
        if (trump != null && present.contains(trump)) {
            trumpEnd.add(trump);
        }
        if (present.contains(Suit.JOKERS)) {
            trumpEnd.add(Suit.JOKERS);
        }
        boolean left = sortType.trumpLocationType == TrumpLocationType.LEFT;
        if (sortType.alternateRedAndBlackSuits) {
            // Starting next to the trump suit, each place takes the first remaining suit whose
            // colour differs from the one before it.
            Suit previous = trump;
            List<Suit> alternated = new ArrayList<>();
            List<Suit> remaining = left ? plain : reversed(plain);
            while (!remaining.isEmpty()) {
                Suit next = remaining.get(0);
                for (Suit suit : remaining) {
                    if (previous == null || suit.isRed() != previous.isRed()) {
                        next = suit;
                        break;
                    }
                }
                remaining.remove(next);
                alternated.add(next);
                previous = next;
            }
            plain = left ? alternated : reversed(alternated);
        }
        List<Suit> order = new ArrayList<>();
        if (left) {
            order.addAll(reversed(trumpEnd));
            order.addAll(plain);
        } else {
            order.addAll(plain);
            order.addAll(trumpEnd);
        }
        return order;
    }

    /** Compares two cards given the suit order of their hand. */
    public int compare(Card a, Card b, List<Suit> suitOrder) {
        int bySuit = Integer.compare(suitOrder.indexOf(a.getSuit()), suitOrder.indexOf(b.getSuit()));
        if (bySuit != 0) {
            return bySuit;
        }
        int byRank = Integer.compare(a.getRankIndex(), b.getRankIndex());
        return sortType.rankSortType == RankSortType.LOW_HIGH ? byRank : -byRank;
    }

    private static List<Suit> reversed(List<Suit> suits) {
        List<Suit> result = new ArrayList<>();
        for (int i = suits.size() - 1; i >= 0; i--) {
            result.add(suits.get(i));
        }
        return result;
    }
}
