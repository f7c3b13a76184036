/*
 * Immutable locator for one card: its hand, its index in that hand and the hand's card count.
 * toString prints these for debugging, with cardIndex listed before handIndex.
 */
package app.cards;

public final class CardPosition {
    public final int handIndex;
    public final int cardIndex;
    public final int numCardsInHand;

    public CardPosition(int handIndex, int cardIndex, int numCardsInHand) {
        this.handIndex = handIndex;
        this.cardIndex = cardIndex;
        this.numCardsInHand = numCardsInHand;
    }

    @Override
    public final String toString() {
        return "HandIndexCardIndex{cardIndex=" + this.cardIndex + ", handIndex=" + this.handIndex + ", numCardsInHand=" + this.numCardsInHand + '}';
    }
}
