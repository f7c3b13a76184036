/*
 * Holds a set of cards as a CardMask of per-suit bit words plus a running count, and exposes it as
 * a java.util.Set. Cards enter through the parsing constructors, add and addAll, which all go
 * through addCard so the count rises only for new bits; remove is the matching way out. Queries
 * such as contains, containsAll, isEmpty, firstCard and highestInSuit read the bit words directly,
 * and iteration is handed to CardSetIterator. toString writes a dotted per-suit form, one
 * dot-separated segment per suit, which the string constructor also parses.
 */
package cards;

import bits.BitCardNumbers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Representation of a set of cards.
 */
public final class Cards implements Set<Card>, Serializable
{
    /**
     * The DeckFactory constructor assigns an empty set here, so it is null until
     * DeckFactory.getInstance has run.
     */
    public static Cards sharedInstance;

    /**
     * addCard, remove and clear keep this in step with the bits. Code that assigns bits directly,
     * as toString does, must set it too, because size, equals and hashCode read it.
     */
    public int count = 0;
    public CardMask bits;

    static {
        // Loading this class builds the DeckFactory singleton, whose own static block parses a
        // Cards.
        DeckFactory.getInstance();
    }

    public Cards()
    {
        bits = new CardMask();
    }

    /**
     * Creates a set without allocating its bits; the caller assigns them.
     */
    public Cards(int ignored)
    {
    }

    /**
     * A string containing a dot is read as one segment per suit, in SUITS_WITH_JOKERS order. Any
     * other string goes to Card.cardListFromString. Each character of a segment is parsed as a
     * rank. A "z" adds every rank from the suit's highest card so far up to index 27, so on an
     * empty suit it adds all 28 ranks, and after a card at rank index 10 it adds 10 to 27. Because
     * "z" uses the highest card so far, the letters before it matter.
     */
    public Cards(String cardListString)
    {
        this();

        if (cardListString.contains("."))
        {
            // split drops trailing empty segments, so blank suits at the end are never visited. A
            // sixth segment throws from SUITS_WITH_JOKERS.get.
            String[] suitStrings = cardListString.split("\\.");
            
            /** assume this goes in order C D H S J, with nothing missing. */
            for (int i = 0; i < suitStrings.length; i++)
            {
                Suit suit = Suit.SUITS_WITH_JOKERS.get(i);
                if (!"".equals(suitStrings[i])) {
                    // Splitting on the empty pattern yields single characters; the empty-string
                    // check below skips any empty piece.
                    String[] ranks = suitStrings[i].split("");
                    for(String rankString : ranks) {
                        if(!"".equals(rankString)) {
                            if (rankString.equals("z")) {
                                Card highest = highestInSuit(suit);
                                int start = highest != null ? highest.getRankIndex() : 0;
                                // Starting at the highest card re-adds that card, which addCard
                                // ignores, so only the ranks above it change the count.
                                for(int j=start;j<28;j++) {
                                    Card card = Card.get(Rank.get(j), suit);
                                    addCard(card);
                                }
                            }
                            else {
                                Card card = Card.get(Rank.fromString(rankString), suit);
                                addCard(card);
                            }
                        }
                    }
                }
            }
        }
        else
        {
            List lst = Card.cardListFromString(cardListString);            
            addAll(lst);
        }
    }

    public Cards(List<Card> cardList)
    {
        this();
        addAll(cardList);
    }

    /**
     * The list follows the iterator's order.
     */
    public ArrayList toList()
    {
        ArrayList<Card> list = new ArrayList<Card>();
        for(Card c : this) {
            list.add(c);
        }
        return list;
    }

    public Object[] toArray()
    {
        return toList().toArray();
    }

    public Object[] toArray(Object[] objs)
    {
        return toList().toArray(objs);
    }

    public Iterator<Card> iterator()
    {
        return new CardSetIterator(bits);
    }

    /**
     * Scans suit words in index order, shifting each word right from bit 0, and returns the card
     * for the first set bit it meets; it returns null if it meets none.
     */
    public Card firstCard() {
        for (int suit = 0; suit < bits.bits.length; suit++) {
            long bitmask = bits.bits[suit];
            int idx = 0;
            while (bitmask > 0) {
                if ((bitmask&1) == 1) {
                    return Card.get(idx, suit);
                }
                bitmask = bitmask >> 1;
                idx++;
            }
        }
        return null;
    }

    public boolean add(Card card)
    {
        return addCard(card);
    }

    /**
     * Returns true if at least one card was new; every card is still tried, because |= does not
     * short-circuit.
     */
    public boolean addAll(Collection<? extends Card> ca)
    {
        boolean ret = false;
        for (Card card : ca)
        {
            ret |= addCard(card);
        }
        return ret;
    }

    /**
     * Only a card not yet present sets its bit and raises count, which keeps count equal to the
     * number of set bits; the return value says whether the set changed.
     */
    public boolean addCard(Card card)
    {
        if (!bits.get(card))
        {
            bits.set(card);
            count++;
            return true;
        }
        else
        {
            return false;
        }
    }

    public void clear()
    {
        for (int i = 0; i < bits.bits.length; i++)
        {
            bits.bits[i] = 0;
        }
        count = 0;
    }

    public boolean contains(Object o)
    {
        return bits.get((Card) o);
    }

    /**
     * Checks each suit word for a subset: the argument's word is covered when ANDing it with ours
     * leaves it unchanged. With ours 0b1011, theirs 0b0011 gives 0b0011 and is covered, while
     * theirs 0b0101 gives 0b0001 and is not. Other collection types throw instead of being checked
     * card by card.
     */
    public boolean containsAll(Collection<?> cardSet)
    {
        if (cardSet instanceof Cards)
        {
            CardMask a = ((Cards) cardSet).bits;
            CardMask b = bits;
            for (int i = 0; i < b.bits.length; i++)
            {
                if (a.bits[i] != (b.bits[i] & a.bits[i]))
                {
                    return false;
                }
            }
            return true;
        }
        else
        {
            throw new UnsupportedOperationException("for efficiency, use Cards");
        }
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Cards that = (Cards) o;

        // A count mismatch lets the comparison exit early, before the bit words are compared.
        if (count != that.count) return false;
        return bits.equals(that.bits);
    }

    /**
     * Finds the highest set bit by checking the highest nonzero chunk first: bits 24 to 27, then
     * 12 to 23, then 0 to 11. The chunk is shifted down, looked up, and 24, 12 or 0 is added back.
     * A word whose top bit is bit 13 has an empty top chunk, so middle >> 12 is looked up and 12
     * is added. Returns null for an empty suit.
     */
    public Card highestInSuit(Suit suit) {
        int suitBits = bits.bitsForSuit(suit);
        if (suitBits == 0) {
            return null; // no cards in this suit
        }

        BitCardNumbers numbers = BitCardNumbers.getInstance();
        byte[] highestBit = (byte[]) numbers.highestBitTable;

        // look up the highest set bit twelve bits at a time
        int top = 0xf000000 & suitBits;
        int n;
        if (top == 0) {
            int middle = 0xfff000 & suitBits;
            n = middle == 0 ? highestBit[suitBits & 0xfff] : highestBit[middle >> 12] + 12;
        } else {
            n = highestBit[top >> 24] + 24;
        }

        return Card.get(n, suit.getIndex());
    }

    public int hashCode()
    {
        int result = count;
        result = 31 * result + Arrays.hashCode(bits.bits);
        return result;
    }

    /**
     * Tests the bit words directly rather than count.
     */
    public boolean isEmpty()
    {
        for (int i = 0; i < bits.bits.length; i++)
        {
            if (bits.bits[i] != 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The cast comes first, so a non-Card argument throws ClassCastException. count falls only
     * when a bit was actually cleared.
     */
    public boolean remove(Object o)
    {
        Card card = (Card) o;
        if (bits.get(card))
        {
            bits.unset(card);
            count--;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true if any element was removed; each element is passed to remove, with the same
     * cast.
     */
    public boolean removeAll(Collection<?> e)
    {
        boolean ret = false;
        for (Object card : e)
        {
            ret |= remove(card);
        }
        return ret;
    }

    public boolean retainAll(Collection<?> c)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int size()
    {
        return count;
    }

    /**
     * Appends each suit's ranks in iterator order and separates suits with dots. Jokers get their
     * dot only when the hand holds some. For a hand with one club and one spade and no jokers, the
     * output is the club's rank, three dots, then the spade's rank.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        int suitcount = 0;

        for (Suit s : Suit.SUITS_WITH_JOKERS)
        {
            int suitint = bits.bitsForSuit(s);
            int suitSize = BitCardNumbers.getInstance().bitCount(suitint);

            // Each suit is copied into a throwaway set that holds only that suit's word, so the
            // normal iterator can list its cards. count is set by hand because this path bypasses
            // addCard.
            CardMask suitBits = new CardMask();
            suitBits.bits[s.getIndex()] = suitint;
            Cards cardSetSuit = new Cards(0);
            cardSetSuit.bits = suitBits;
            cardSetSuit.count = suitSize;

            if (suitcount != 0 && (s != Suit.JOKERS || suitSize != 0))
                sb.append(".");

            suitcount++;
            for (Card c : cardSetSuit)
            {
                sb.append(c.getRank().toString());
            }
        }
        return sb.toString();
    }
}
