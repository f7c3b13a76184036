package bidding;

import cards.Deal;

import java.util.List;

/**
 * The bidding as the engine reports it: the bids, four deals and a status number.
 */
public final class BidState {
    public List bids;
    public Deal deal0;
    public Deal deal1;
    public Deal deal2;
    public Deal deal3;
    public Integer status;

    /**
     * A decimal number; an empty string gives null.
     */
    public static Integer parseStatus(String text) {
        return text.isEmpty() ? null : Integer.valueOf(text);
    }
}
