package app.telemetry;

import bridge.contract.Bid;

import java.util.ArrayList;

/**
 * Reads bid lists written as bid tokens separated by spaces.
 */
public class CardListCodec {

    /**
     * An empty string gives an empty list.
     */
    public static ArrayList<Bid> parse(String text) {
        ArrayList<Bid> bids = new ArrayList<Bid>();
        for (String token : text.split(" ")) {
            if (!token.isEmpty()) {
                bids.add(Bid.parse(token));
            }
        }
        return bids;
    }
}
