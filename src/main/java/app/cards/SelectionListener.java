package app.cards;

import cards.Cards;

/**
 * Observer for between-hands card selection confirmation.
 * Called when card selection is confirmed by the player.
 */
public interface SelectionListener {
    /**
     * Receives only selections whose size is within the prompt's min–max bounds.
     */
    void onSelected(Cards selectedCards);
}
