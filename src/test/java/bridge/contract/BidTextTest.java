/*
 * Checks the text forms of bids, bid-choice moves, strains and board results. Every valid token
 * must parse and print back unchanged, and every malformed token must throw
 * IllegalArgumentException.
 */
package bridge.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import cards.Direction;
import cards.BidChoice;
import cards.Strain;
import com.briteren.cards.game.move.BidChoiceMove;
import game.state.GameStep;
import org.junit.Test;

public class BidTextTest {

    @Test
    public void bidTextRoundTripsAndRejectsBadTokens() {
        // These tokens are single-word bids plus level-and-strain bids with levels 6 through 10.
        // Each must print exactly as written.
        for (String text : new String[] {"P", "N", "ON", "MD", "FP", "6S", "7NT", "10H", "8C", "9D"}) {
            assertEquals(text, Bid.parse(text).toString());
        }
        // The full lower-case word must give the same PASS instance, not just an equal bid.
        assertSame(Bid.PASS, Bid.parse("pass"));
        // Levels 5 and 11 fall outside the 6 to 10 range accepted above; the other two have a bad
        // strain or extra text.
        for (String bad : new String[] {"5S", "11H", "7X", "10NTX"}) {
            try {
                Bid.parse(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void bidChoiceMoveTextCarriesTheChosenBid() {
        BidChoiceMove move = new BidChoiceMove(2, GameStep.bidChoiceBidChoice);
        // The move prints as bcm, its number and its choice; with no choice set, the last field is
        // the text null.
        assertEquals("bcm:2:null", move.toString());
        // The anonymous choice shows that the move's text takes the chosen bid's own toString.
        move.bidChoice = new BidChoice() {
            @Override
            public String toString() {
                return "7H";
            }
        };
        assertEquals("bcm:2:7H", move.toString());
    }

    @Test
    public void strainsRankSpadesClubsDiamondsHeartsNoTrump() {
        // The strains must be declared in exactly this order, so reordering the constants breaks
        // this test.
        assertEquals("[S, C, D, H, NT]", Arrays.toString(Strain.values()));
        assertEquals(Strain.NOTRUMP, Bid.parse("10NT").strain);
    }

    @Test
    public void boardResultTextRoundTrips() {
        // Each result is a bid followed by a declarer letter, except the two-letter results that
        // stand alone.
        for (String text : new String[] {"7NT S", "10H E", "N W", "ON N", "PO", "MD"}) {
            assertEquals(text, new BoardResult(text).toString());
        }
        BoardResult nullo = new BoardResult("N W");
        assertEquals(Direction.WEST, nullo.declarer);
        // The nullo declarer's partner sits out.
        assertEquals(Integer.valueOf(1), nullo.getSitOutSeat());
        // Only the nullo result gives a sit-out seat; other contracts give null.
        assertNull(new BoardResult("7NT S").getSitOutSeat());
        assertEquals(Outcome.PASSED_OUT, new BoardResult("PO").outcome);
        try {
            // A bid without a declarer letter is rejected.
            new BoardResult("7NT");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
