package game.state;

import cards.CardSet2;
import cards.Deal;

import java.io.Serializable;

/**
 * The hands of a deal with its kitty, written "<hands as a Deal>;<kitty as a CardSet2>".
 */
public final class PlayCardIndicatorType implements Serializable {
    public final Deal hands;
    public final CardSet2 cardSet;

    public PlayCardIndicatorType(String text) {
        String[] parts = text.split(";", -1);
        hands = new Deal(parts[0]);
        cardSet = new CardSet2(parts[1]);
    }
}
