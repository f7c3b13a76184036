package bits;

/**
 * Bit lookups for card sets: the highest set bit of a 12-bit value, and the number of set bits.
 */
public final class BitCardNumbers {
    private static final BitCardNumbers instance = new BitCardNumbers();

    /**
     * Index of the highest set bit of each value 1 to 4095; 0 for 0.
     */
    public final byte[] highestBitTable = new byte[4096];

    private BitCardNumbers() {
        for (int i = 1; i < highestBitTable.length; i++) {
            highestBitTable[i] = (byte) (31 - Integer.numberOfLeadingZeros(i));
        }
    }

    public static BitCardNumbers getInstance() {
        return instance;
    }

    public int bitCount(int bits) {
        return Integer.bitCount(bits);
    }
}
