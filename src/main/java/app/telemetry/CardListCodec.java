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

    // Library role: RxJava's Exceptions.throwIfFatal.
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
