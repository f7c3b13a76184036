package placement;

import cards.Card;

import geometry.CardRect;
import geometry.CardSize;

import java.util.List;

/** Where each card of a hand sits in its hand view, raised or not. */
public final class CardLayout {
    public final List<Card> cards;
    public final CardRect[] positions;
    public final CardRect[] raisedPositions;
    public final CardSize cardSize;

    public CardLayout(List<Card> cards, CardRect[] positions, CardRect[] raisedPositions, CardSize cardSize) {
        this.cards = cards;
        this.positions = positions;
        this.raisedPositions = raisedPositions;
        this.cardSize = cardSize;
    }

    public Card getCard(int index) {
        return cards.get(index);
    }

    /** A selected card is raised toward the middle of the table. */
    public CardRect getPosition(int index, boolean selected) {
        return selected ? raisedPositions[index] : positions[index];
    }

    public CardSize getCardSize() {
        return cardSize;
    }
}
