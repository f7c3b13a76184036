package delegate;

import com.briteren.android.cards.layout.HandLayout;

import geometry.CardRect;

import placement.CardLayout;

/** Places the cards of a card layout on the table that holds the hand view. */
public final class CardPlacement {
    public final HandLayout hand;
    public final CardLayout layout;
    public final int kind;

    public CardPlacement(HandLayout hand, CardLayout layout, int kind) {
        this.hand = hand;
        this.layout = layout;
        this.kind = kind;
    }

    /** The unraised card at index, in the coordinates of the hand view's parent. */
    public CardRect positionOf(int index) {
        CardRect p = layout.getPosition(index, false);
        // the same padding shift the hand view lays its cards out with
        int dx = hand.getLeft() + hand.getPaddingLeft() - hand.getPaddingRight();
        int dy = hand.getTop() + hand.getPaddingTop() - hand.getPaddingBottom();
        return new CardRect(p.left + dx, p.top + dy, p.right + dx, p.bottom + dy);
    }
}
