package app.cards;

import android.view.View;

import cards.Card;
import geometry.CardRect;

/** Provides card views and positions by hand index. */
public interface CardViewProvider {
    /**
     * Every lookup takes the hand index that getHandIndex returns for a card.
     */
    CardRect getCardTarget(int handIndex);

    CardRect getCardFrame(int handIndex);

    View getCardView(int handIndex);

    /** Maps a card to its hand index. */
    int getHandIndex(Card card);
}
