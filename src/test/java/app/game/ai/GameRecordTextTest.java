/*
 * Checks that a '$'-separated game record reads back into its round, rules, contract, claim seat,
 * tricks and scores, that a passed-out record comes out empty, and that a bid list parses and
 * joins back to the same text.
 */
package app.game.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import app.telemetry.CardListCodec;
import cards.CardRange;
import cards.Direction;
import game.state.StateText;
import org.junit.Test;

public class GameRecordTextTest {

    @Test
    public void gameRecordPhasesReadBackAsWritten() {
        String afterKitty = "3JQ.48.29Q.57:4T.29Q.5J.38Q:9.TJ.68T.6TJ.2:678.567.37.49;5.3.4.";
        String tricks = "2/NT/0/JD7D8DQD/1,1/NT/0/5HTH3HQH/0,0/NT/0//-";
        // The record holds the hands twice; the rules must keep the second field, the hands after
        // the kitty, joined with the kitty by ';'.
        GameRecord record = new GameRecord("1$3JQ.48.29Q.57:4T.29Q.5J.38Q:59.3TJ.468T.J:678.567.37.49;...6T.2;$"
                + afterKitty + "$7NT P P P$7NT S$0$" + tricks + "$9,1$220,10");
        assertEquals(Direction.EAST, record.round);
        assertEquals(afterKitty, record.rules.hands + ";" + record.rules.kitty);
        assertEquals("7NT S", record.contract.toString());
        assertEquals(Integer.valueOf(0), record.claimSeat);
        assertEquals(tricks, CardRange.encodeTricks(record.cardRanges));
        assertEquals(Arrays.asList(9, 1), record.tricks);
        assertEquals(Arrays.asList(220, 10), record.scores);
        assertFalse(record.scoresTenForSide(0));
        // A record with tricks 10,0 and scores 250,0 scores ten for side 2, while the full
        // record's 9,1 does not for side 0.
        assertTrue(new GameRecord("2$;$;$7H$7H N$$$10,0$250,0").scoresTenForSide(2));

        // Passed out: contract PO is void, and there is no claim seat, no trick and no hand.
        GameRecord passedOut = new GameRecord("0$;$;$P P P P$PO$$$0,0$0,0");
        assertTrue(passedOut.contract.isVoid());
        assertNull(passedOut.claimSeat);
        assertTrue(passedOut.cardRanges.isEmpty());
        assertEquals(0, passedOut.rules.hands.hands.size());
    }

    @Test
    public void bidListTextRoundTrips() {
        assertEquals("7NT P ON MD", StateText.joinWithSpaces(CardListCodec.parse("7NT P ON MD")));
        assertTrue(CardListCodec.parse("").isEmpty());
    }
}
