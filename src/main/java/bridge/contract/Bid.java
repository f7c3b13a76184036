/*
 * Represents a contract bid as a level and a strain, with five special bids encoded by negative
 * levels. Text becomes a Bid through parse, which matches the special tokens first and otherwise
 * splits a level prefix from a strain suffix. toString writes the special tokens back in the same
 * short form. Equality and hashing use only level and strain, so a shared constant compares equal
 * to any bid built with the same pair.
 */
package bridge.contract;

import cards.BaseBid;
import cards.Strain;

public final class Bid implements BaseBid {
    public final int level;
    public final Strain strain;

    // Unchecked constructor, also used for the special bids with non-positive levels.
    public Bid(int level, Strain strain, int ignored) {
        this.level = level;
        this.strain = strain;
    }

    /**
     * Fields are set first by the unchecked constructor, then the level must lie in 6 to 10
     * inclusive; a level of 5 or 11 throws IllegalArgumentException.
     */
    public Bid(int level, Strain strain) {
        this(level, strain, 0);
        if (level < 6 || level > 10) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Matching ignores case, so "pass", "p" and "P" all return PASS.
     */
    public static Bid parse(String str) {
        String levelText;
        String upperCase = str.toUpperCase();
        if (upperCase.equals("PASS") || upperCase.equals("P")) {
            return PASS;
        }
        if (upperCase.equals("FP")) {
            return FORCED_PASS;
        }
        if (upperCase.equals("MD")) {
            return MISDEAL_BID;
        }
        if (upperCase.equals("N")) {
            return NULLO;
        }
        if (upperCase.equals("ON")) {
            return OPEN_NULLO;
        }
        // Input longer than five characters is rejected before any level is split off.
        if (upperCase.length() > 5) {
            throw new IllegalArgumentException();
        }
        // A digit in the second position means a two-digit level, as for a level of 10; otherwise
        // only the first character is the level and the rest is left for the strain.
        if (Character.isDigit(upperCase.charAt(1))) {
            levelText = upperCase.substring(0, 2);
            upperCase = upperCase.substring(2);
        } else {
            String substring = upperCase.substring(0, 1);
            upperCase = upperCase.substring(1);
            levelText = substring;
        }
        int parseInt;
        try {
            parseInt = Integer.parseInt(levelText);
        } catch (Exception unused) {
            throw new IllegalArgumentException();
        }
        // A null result means the suffix names no strain; a valid strain still goes through the
        // checked constructor, so a level outside 6 to 10 also throws.
        Strain fromString = Strain.fromString(upperCase);
        if (fromString != null) {
            return new Bid(parseInt, fromString);
        }
        throw new IllegalArgumentException();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact Bid class; strains are then compared by identity.
        if (obj == null || Bid.class != obj.getClass()) {
            return false;
        }
        Bid bid = (Bid) obj;
        if (this.level != bid.level) {
            return false;
        }
        return this.strain == bid.strain;
    }

    public final int hashCode() {
        // Level times 31 plus the strain hash, with 0 for a null strain, so PASS, FORCED_PASS and
        // MISDEAL_BID hash to -31, -124 and -155.
        int hash = this.level * 31;
        Strain suit = this.strain;
        return hash + (suit != null ? suit.hashCode() : 0);
    }

    public final String toString() {
        // Special bids are recognised by equality, so any Bid with a constant's level and strain
        // prints as that constant's token, the same token parse accepts.
        if (equals(NULLO)) {
            return "N";
        }
        if (equals(OPEN_NULLO)) {
            return "ON";
        }
        if (equals(PASS)) {
            return "P";
        }
        if (equals(FORCED_PASS)) {
            return "FP";
        }
        if (equals(MISDEAL_BID)) {
            return "MD";
        }
        // Ordinary bids print as the level followed by the strain's own text.
        return Integer.toString(this.level) + this.strain;
    }

    /**
     * Negative levels keep the special bids apart from the real range 6 to 10 and from each other.
     */
    public static final Bid PASS = new Bid(-1, null, 0);
    public static final Bid FORCED_PASS = new Bid(-4, null, 0);
    public static final Bid MISDEAL_BID = new Bid(-5, null, 0);
    /**
     * NULLO and OPEN_NULLO share the NOTRUMP strain and differ only by level.
     */
    public static final Bid NULLO = new Bid(-2, Strain.NOTRUMP, 0);
    public static final Bid OPEN_NULLO = new Bid(-3, Strain.NOTRUMP, 0);

    static {
        // When the class loads, each of the 25 level and strain pairs is run through the range
        // check and the objects are discarded.
        new Bid(6, Strain.SPADES);
        new Bid(6, Strain.CLUBS);
        new Bid(6, Strain.DIAMONDS);
        new Bid(6, Strain.HEARTS);
        new Bid(6, Strain.NOTRUMP);
        new Bid(7, Strain.SPADES);
        new Bid(7, Strain.CLUBS);
        new Bid(7, Strain.DIAMONDS);
        new Bid(7, Strain.HEARTS);
        new Bid(7, Strain.NOTRUMP);
        new Bid(8, Strain.SPADES);
        new Bid(8, Strain.CLUBS);
        new Bid(8, Strain.DIAMONDS);
        new Bid(8, Strain.HEARTS);
        new Bid(8, Strain.NOTRUMP);
        new Bid(9, Strain.SPADES);
        new Bid(9, Strain.CLUBS);
        new Bid(9, Strain.DIAMONDS);
        new Bid(9, Strain.HEARTS);
        new Bid(9, Strain.NOTRUMP);
        new Bid(10, Strain.SPADES);
        new Bid(10, Strain.CLUBS);
        new Bid(10, Strain.DIAMONDS);
        new Bid(10, Strain.HEARTS);
        new Bid(10, Strain.NOTRUMP);
    }
}
