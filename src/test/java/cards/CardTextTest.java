/*
 * Checks that cards, card lists, dotted hands, deals and trick lists print and parse back
 * unchanged. It also pins the rank characters and a card's index on a grid of five suits by 28
 * ranks.
 */
package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class CardTextTest {

    @Test
    public void cardTextRoundTripsForEveryGridCard() {
        // This covers all 5 × 28 = 140 grid cards, and each must parse back to an equal card.
        for (int suit = 0; suit < 5; suit++) {
            for (int rank = 0; rank < 28; rank++) {
                Card card = Card.get(rank, suit);
                assertEquals(card, Card.get(card.toString()));
            }
        }
        assertEquals("CB", Card.cardBack.toString());
        assertEquals("AS KH XD", Card.cardListToString(Card.cardListFromString("AS KH XD")));
        // An unknown rank character gives null instead of throwing.
        assertNull(Card.get("zS"));
    }

    @Test
    public void powerEncodingRanksByCharacterAndIndexesBySuitTimes28() {
        StringBuilder ranks = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            ranks.append(Rank.get(i));
        }
        // Rank index i prints as the i-th character, so 0 to 12 are 2 through A, 13 is X, 14 is Y
        // and 15 to 27 are a through m.
        assertEquals("23456789TJQKAXYabcdefghijklm", ranks.toString());
        // With hearts trump: joker (13) over right bower (A) over left bower (K) over the ace face (Q).
        Card joker = Card.get("XH");
        assertTrue(joker.isRankGreaterThan(Card.get("AH")));
        assertTrue(Card.get("AH").isRankGreaterThan(Card.get("KH")));
        assertTrue(Card.get("KH").isRankGreaterThan(Card.get("QH")));
        // A card's index is its suit index times 28 plus its rank index; hearts here give 2 × 28 +
        // 13 = 69.
        assertEquals(2 * 28 + 13, joker.getIndex());
    }

    @Test
    public void cardsDottedTextRoundTripsWithOneBitPerRankInItsSuitWord() {
        // Empty suit fields and the number of dot-separated fields must come back unchanged.
        for (String text : new String[] {"3JQ.48.29Q.57", "...6T.2", "5.3.4.", "...", "....2"}) {
            assertEquals(text, new Cards(text).toString());
        }
        Cards hand = new Cards("AS KH 2C");
        // The fields run clubs, diamonds, hearts, spades, each listing ranks from low to high, so
        // 2C leads and AS comes last.
        assertEquals("2..K.A", hand.toString());
        assertEquals(3, hand.count);
        // Each suit word has one bit per rank index, so A (12) sets 1 << 12 and K (11) sets 1 <<
        // 11.
        assertEquals(1 << 12, hand.bits.bits[Suit.SPADES.getIndex()]);
        assertEquals(1 << 11, hand.bits.bits[Suit.HEARTS.getIndex()]);
        // "z" runs from the suit's highest card so far up to rank 27.
        assertEquals(".abcdefghijklm..", new Cards(".az").toString());
        // The filled run ends at m, rank 27, so it is the highest diamond.
        assertEquals(Card.get("mD"), new Cards(".az").highestInSuit(Suit.DIAMONDS));
    }

    @Test
    public void dealTextRoundTrips() {
        // A deal is four dotted hands separated by colons.
        String text = "3JQ.48.29Q.57:4T.29Q.5J.38Q:59.3TJ.468T.J:678.567.37.49";
        Deal deal = new Deal(text);
        assertEquals(text, deal.toString());
        // Hand 2 is the third colon-separated field.
        assertEquals("59.3TJ.468T.J", deal.getHand(2).toString());
        // Empty text gives a deal with no hands.
        assertEquals(0, new Deal("").hands.size());
    }

    @Test
    public void trickListTextRoundTrips() {
        // Tricks are separated by commas, and each reads leader/trump/direction flag/cards/winner,
        // with - meaning no winner yet. The second trick has leader 1, hearts trump and flag 1.
        String text = "2/NT/0/JD7D8DQD/1,1/H/1/5HTH/-";
        List<CardRange> tricks = CardRange.parse(text);
        assertEquals(text, CardRange.encodeTricks(tricks));
        CardRange current = tricks.get(1);
        assertEquals(1, current.leader);
        assertEquals(Strain.HEARTS, current.trump);
        assertTrue(current.clockwise);
        assertEquals(Card.get("TH"), current.cards.get(1));
        // The unfinished trick prints - and reports a null winner.
        assertNull(current.getWinner());
        assertEquals(Integer.valueOf(1), tricks.get(0).getWinner());
        // A new counter-clockwise trick prints flag 0 and an empty card field.
        assertEquals("3/S/0//-", new CardRange(3, Strain.SPADES, false).toString());
        // Empty text parses to no tricks.
        assertTrue(CardRange.parse("").isEmpty());
    }
}
