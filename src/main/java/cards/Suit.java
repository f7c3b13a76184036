/*
 * Defines the five suits with jokers last, where index equals ordinal, plus fixed lists of majors,
 * minors, and suits with and without jokers. Ordering helpers such as getSuitsAbove,
 * getSuitsBetween and isAbove work by position on the four plain suits. Conversions map one-letter
 * strings to suits, both singly and as lists.
 */
package cards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import checks.ArrayChecks;
import com.google.common.collect.ImmutableMap;
import collections.FixedLists;

/**
 * Represents a suit of a card deck.  Includes notions of Major/Minor,
 * and above/below.
 */
public enum Suit
{
    // order matters
    CLUBS(0), DIAMONDS(1), HEARTS(2), SPADES(3), JOKERS(4);
    public static final int NUM_SUITS_WITHOUT_JOKERS = 4;
    public static final int NUM_SUITS_WITH_JOKERS = NUM_SUITS_WITHOUT_JOKERS + 1;
    
    private static final String[] suitStrings = {"C", "D", "H", "S", "J"};
    public static final List<Suit> MAJORS;
    public static final List<Suit> MINORS;
    public static final List<Suit> SUITS_WITHOUT_JOKERS;
    public static final List<Suit> SUITS_WITH_JOKERS;

    // immutable suit lists; elements are checked for null first
    static {
        Object[] majors = {HEARTS, SPADES};
        ArrayChecks.requireNonNullElements(2, majors);
        MAJORS = FixedLists.fromArray(2, majors);
        Object[] minors = {CLUBS, DIAMONDS};
        ArrayChecks.requireNonNullElements(2, minors);
        MINORS = FixedLists.fromArray(2, minors);
        Object[] withoutJokers = {CLUBS, DIAMONDS, HEARTS, SPADES};
        ArrayChecks.requireNonNullElements(4, withoutJokers);
        SUITS_WITHOUT_JOKERS = FixedLists.fromArray(4, withoutJokers);
        Object[] withJokers = {CLUBS, DIAMONDS, HEARTS, SPADES, JOKERS};
        ArrayChecks.requireNonNullElements(5, withJokers);
        SUITS_WITH_JOKERS = FixedLists.fromArray(5, withJokers);
    }

    private static final Map<String,Suit> stringToSuitMap =ImmutableMap.of("C",CLUBS,"H",HEARTS,"D",DIAMONDS,"S",SPADES,"J",JOKERS);
    private final int index;
    
    private Suit(int val){
        index = val;
    }

    @Override
    public String toString()
    {
        return suitStrings[index];
    }

    /**
     * Takes the collection's own toString and strips commas and brackets, so a list of hearts then
     * spades becomes "H S".
     */
    public static String toString(Collection<Suit> thisArray2) {
        String accum = thisArray2.toString();
        accum = accum.replaceAll("[,\\[\\]]","");
        return accum.trim();
    }

    /**
     * Returns null for any string that is not one of the five letter keys.
     */
    public static Suit fromString(String suitStr)
    {
        Suit suit = stringToSuitMap.get(suitStr);
        return suit;
    }

    public static Collection<Suit> getMajors(Set<Suit> suits) {
        Set<Suit> result = new HashSet<Suit>();
        for (Suit s : suits) {
            if (s.isMajor()) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * Returns a view of the four-suit list up to and including s. For JOKERS the end index of 5
     * exceeds the list, so subList throws.
     */
    public static List<Suit> getSuitsUpToIncluding(Suit s) {
        return SUITS_WITHOUT_JOKERS.subList(0, s.getIndex()+1);
    }

    /**
     * Splits on brackets, commas and spaces and skips empty tokens, so "[H, S]" gives HEARTS then
     * SPADES. A token's position in suitStrings indexes values(), which relies on the two arrays
     * sharing one order. An unknown token throws.
     */
    public static List<Suit> listFromString(String suitStr)
    {
        String[] tokens = suitStr.split("[\\[, \\]]");
        List<Suit> returnList = new ArrayList<Suit>();
        List<String> l = Arrays.asList(suitStrings);

        for (String token : tokens) {
            if (!"".equals(token)) {
                int x = l.indexOf(token);
                if (x != -1) {
                    returnList.add(Suit.values()[x]);
                } else {
                    throw new IndexOutOfBoundsException("bad suit: " + token);
                }
            }
        }
        return returnList;
    }

    /**
     * Any suit other than SPADES, including minors and jokers, gives SPADES.
     */
    public static Suit otherMajor(Suit m)
    {
        return m==SPADES?HEARTS:SPADES;
    }

    /**
     * Any suit other than CLUBS, including majors and jokers, gives CLUBS.
     */
    public static Suit otherMinor(Suit m)
    {
        return m==CLUBS?DIAMONDS:CLUBS;
    }

    /**
     * Also the suit's slot in CardMask bit arrays, as Cards.toString uses it.
     */
    public int getIndex() {
        return index;
    }

    /**
     * The switch maps each plain suit to its partner; JOKERS throws.
     */
    public Suit getOtherMajorMinor() {
        switch (this) {
            case CLUBS: return DIAMONDS;
            case DIAMONDS: return CLUBS;
            case HEARTS: return SPADES;
            case SPADES: return HEARTS;
            default: throw new UnsupportedOperationException();
        }
    }

    public Suit getOtherSuitOfSameColor() {
        switch (this) {
            case CLUBS: return SPADES;
            case DIAMONDS: return HEARTS;
            case HEARTS: return DIAMONDS;
            case SPADES: return CLUBS;
            default: throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the suits after this one in the plain order. JOKERS never matches, so it gets an
     * empty list here, while getSuitsBelow gives it all four.
     */
    public List<Suit> getSuitsAbove() {
        List<Suit> list = new ArrayList<Suit>();
        boolean append = false;
        for (Suit s : SUITS_WITHOUT_JOKERS) {
            if (append) {
                list.add(s);
            }
            if (equals(s)) {
                append = true;
            }
        }
        return list;
    }

    public List<Suit> getSuitsBelow() {
        List<Suit> list = new ArrayList<Suit>();
        boolean append = true;
        for (Suit s : SUITS_WITHOUT_JOKERS) {
            if (equals(s)) {
                append = false;
            }
            if (append) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * Returns the suits strictly between this one and sb, going upward and wrapping past SPADES.
     * From HEARTS to DIAMONDS: from is 2, to is 1+4=5, and offsets 3 and 4 give SPADES and CLUBS.
     * When sb is this suit, the other three are returned.
     */
    public List<Suit> getSuitsBetween(Suit sb)
    {
        List<Suit> list = new ArrayList<Suit>();
        int fromIndex = ordinal();
        int toIndex = sb.ordinal() <= fromIndex ? sb.ordinal() + NUM_SUITS_WITHOUT_JOKERS : sb.ordinal();
        for (int i = 1; i < NUM_SUITS_WITHOUT_JOKERS; i++)
        {
            int offsetIndex = fromIndex + i;
            if (offsetIndex < toIndex)
            {
                list.add(SUITS_WITHOUT_JOKERS.get(offsetIndex % NUM_SUITS_WITHOUT_JOKERS));
            }
        }
        return list;
    }

    /**
     * Compares declaration order, so JOKERS counts as above every other suit.
     */
    public boolean isAbove(Suit other) {
        return ordinal() > other.ordinal();
    }

    public boolean isBelow(Suit other) {
        return ordinal() < other.ordinal();
    }

    public boolean isBlack()
    {
        return this == SPADES || this == CLUBS;
    }

    public boolean isMajor() {
        return MAJORS.contains(this);
    }

    public boolean isMinor() {
        return MINORS.contains(this);
    }

    public boolean isRed()
    {
        return this == HEARTS || this == DIAMONDS;
    }
}
