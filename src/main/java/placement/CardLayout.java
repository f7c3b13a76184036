package placement;

import cards.Card;

import geometry.CardPoint;
import geometry.CardSize;

import java.util.List;

/** Where each card of a hand sits in its hand view, raised or not. */
public final class CardLayout {
    public final List<Card> cards;
    public final CardPoint[] positions;
    public final CardPoint[] raisedPositions;
    public final CardSize cardSize;

    public CardLayout(List<Card> cards, CardPoint[] positions, CardPoint[] raisedPositions, CardSize cardSize) {
        this.cards = cards;
        this.positions = positions;
        this.raisedPositions = raisedPositions;
        this.cardSize = cardSize;
    }

    public Card getCard(int index) {
        return cards.get(index);
    }

    /** A selected card is raised toward the middle of the table. */
    public CardPoint getPosition(int index, boolean selected) {
        return selected ? raisedPositions[index] : positions[index];
    }

    public CardSize getCardSize() {
        return cardSize;
    }
}
