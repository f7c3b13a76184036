/*
 * Forwards a selection to the next listener only when suppressed is false and exactly one card was
 * selected, calling resetCardStates(true) on the hand layout first. Any other count, including
 * zero, is dropped without a reset.
 */
package app.cards;

import cards.Cards;
import com.briteren.android.cards.layout.HandLayout;

public final class HandLayoutListener implements SelectionListener {
    public final boolean suppressed;
    public final HandLayout layout;
    public final SelectionListener next;

    public HandLayoutListener(boolean suppressed, HandLayout layout, MoveSelectedListener next) {
        this.suppressed = suppressed;
        this.layout = layout;
        this.next = next;
    }

    @Override
    public final void onSelected(Cards cards) {
        if (this.suppressed || cards.count != 1) {
            return;
        }
        this.layout.resetCardStates(true);
        this.next.onSelected(cards);
    }
}
