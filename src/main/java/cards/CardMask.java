/*
 * Represents a set of cards as five int words, one per suit index, where a card is present when
 * bit rankIndex of its suit's word is 1. Membership is tested and changed with bitwise masks, and
 * equality and hashing follow the array contents.
 */
package cards;

import java.io.Serializable;
import java.util.Arrays;

public final class CardMask implements Serializable {
    public int[] bits;

    public CardMask() {
        this.bits = new int[5];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = 0;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (this.getClass() != other.getClass())) {
            return false;
        }
        CardMask that = (CardMask)other;
        return Arrays.equals(this.bits, that.bits);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both are based only on the array contents.
        int hash = Arrays.hashCode(this.bits);
        return hash;
    }

    // leaves the bit words unallocated
    public CardMask(int unused) {}

    // A card is bit rankIndex of the word for its suit.
    public boolean get(Card card) {
        // For example, a card with suit index 1 and rank index 3 tests bit value 8 in bits[1].
        // Rank indices up to 27 fit in one int.
        return (bits[card.getSuitIndex()] & (1 << card.getRankIndex())) != 0;
    }

    public void set(Card card) {
        bits[card.getSuitIndex()] |= 1 << card.getRankIndex();
    }

    public void unset(Card card) {
        // Clears only this card's bit, and leaves the word unchanged if the bit was already clear.
        bits[card.getSuitIndex()] &= ~(1 << card.getRankIndex());
    }

    public int bitsForSuit(Suit suit) {
        return bits[suit.getIndex()];
    }
}
