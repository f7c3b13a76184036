/*
 * Walks a CardMask's cards in ascending suit index, then rank index, using its own copy of the
 * five words so the mask stays unchanged. hasNext shifts the current word right to its lowest set
 * bit, counting shifts in bitIndex; next builds the card from bitIndex and wordIndex, then shifts
 * that bit out.
 */
package cards;

import java.util.Arrays;
import java.util.Iterator;

public final class CardSetIterator implements Iterator {
    public final int[] bits;
    public int wordIndex;
    public int bitIndex;

    public CardSetIterator(CardMask toCopy) {
        // The copy is consumed by shifting, which is why iteration cannot disturb the source mask.
        this.bits = Arrays.copyOf(toCopy.bits, 5);
        wordIndex = 0;
        bitIndex = 0;
    }
    
    @Override
    public final boolean hasNext() {
        while (wordIndex < 5) {
            int bitMask = bits[wordIndex];
            if (bitMask == 0) {
                wordIndex++;
                bitIndex = 0;
                continue;
            } else {
                // go to the first bit that is set:
                while (!((bits[wordIndex] & 1) != 0)) {
                    bits[wordIndex] >>= 1;
                    bitIndex++;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // For example, with bits[0] = 0b1010, hasNext stops at bitIndex 1, so this returns
            // rank 1 of suit 0. The next call returns rank 3.
            Card card = Card.get(bitIndex, wordIndex);
            bitIndex++;
            bits[wordIndex] >>= 1;
            return card;
        }
        // When exhausted this returns null instead of throwing NoSuchElementException.
        return null;
    }

    @Override
    public final void remove() {  
        throw new UnsupportedOperationException("Not supported yet.");
    }    
}
