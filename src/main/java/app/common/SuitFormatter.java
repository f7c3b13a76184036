package app.common;

import cards.Card;
import cards.Suit;

/** Writes cards with suit symbols: one symbol per suit, in the order of {@link Suit}. */
public final class SuitFormatter {
    public final String[] suitSymbols;

    public SuitFormatter(String[] suitSymbols) {
        this.suitSymbols = suitSymbols;
    }

    public String format(Suit suit) {
        return suit.getIndex() < suitSymbols.length ? suitSymbols[suit.getIndex()] : suit.toString();
    }

    public String format(Card card) {
        return card.getRank().toString() + format(card.getSuit());
    }
}
