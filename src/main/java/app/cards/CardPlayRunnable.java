/*
 * Plays a card from a hand into the current trick in two passes. Mode 0 posts a copy of itself in
 * mode 1 to the message queue and returns. Any other mode adds the card to the trick layout,
 * removes the card at cardIndex from the hand layout, then runs onDone.
 */
package app.cards;

import android.os.Handler;

import cards.Card;
import cards.CardRange;

import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.cards.layout.TrickLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Card play runnable.
 */
public final class CardPlayRunnable implements Runnable {

    public final int mode;
    public final BaseTableLayout owner;
    public final Card card;
    public final HandLayout layout;
    public final int cardIndex;
    public final Runnable onDone;

    public CardPlayRunnable(BaseTableLayout table, Card card, HandLayout layout,
                     int cardIndex, Runnable onDone, int mode) {
        this.mode = mode;
        this.owner = table;
        this.card = card;
        this.layout = layout;
        this.cardIndex = cardIndex;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        Card c;
        switch (mode) {
            case 0:
                c = this.card;
                HandLayout layout = this.layout;
                int index = this.cardIndex;
                Runnable onDone = this.onDone;
                // A no-argument Handler binds to the calling thread's Looper, so run must be
                // called on a thread that has one.
                Handler handler = new Handler();
                // Plays the card on the next pass of the message queue.
                Runnable runnable = new CardPlayRunnable(this.owner, c, layout, index, onDone, 1);
                handler.post(runnable);
                return;
            default:
                TrickLayout trickLayout = owner.trickLayout;
                CardRange trick = (CardRange) trickLayout.trick;
                trick.addCard(card);
                trickLayout.refreshCards(true);
                layout = this.layout;
                List cards = layout.getCards();
                // The hand's list is copied and the copy replaced whole, so the list the layout
                // returned is not changed in place.
                ArrayList temp = new ArrayList(cards);
                int index2 = this.cardIndex;
                // The int argument removes by position, e.g. cardIndex 2 drops the third card.
                temp.remove(index2);
                layout.setCards(temp);
                Runnable onDone2 = this.onDone;
                // onDone is optional; null ends the play here.
                if (onDone2 != null) {
                    onDone2.run();
                    return;
                }
        }
    }
}
