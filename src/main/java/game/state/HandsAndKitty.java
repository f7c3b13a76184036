package game.state;

import cards.Cards;
import cards.Deal;

import java.io.Serializable;

/**
 * The hands of a deal with its kitty, written "<hands as a Deal>;<kitty as a Cards>".
 */
public final class HandsAndKitty implements Serializable {
    public final Deal hands;
    public final Cards kitty;

    public HandsAndKitty(String text) {
        String[] parts = text.split(";", -1);
        hands = new Deal(parts[0]);
        kitty = new Cards(parts[1]);
    }
}
