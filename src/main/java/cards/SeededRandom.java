/*
 * A Random whose 48-bit state is a public field that can be read or written directly, and whose
 * setSeed can be locked.
 */
package cards;

import cache.BoundedCache;

import java.util.Random;

public final class SeededRandom extends Random
{
    public boolean seedLocked = false; // set to true if you want the seed to be locked
    /**
     * Has no initializer, so the value setSeed stores while Random's constructor runs is kept.
     */
    public long seed;

    public static final BoundedCache cache = new BoundedCache(10);

    // One generator per thread.
    public static final ThreadLocal<SeededRandom> current = ThreadLocal.withInitial(SeededRandom::new);

    @Override
    public int next(int bits)
    {
        // Same linear congruential step as java.util.Random; returns the top requested bits of the
        // state.
        seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
        return (int) (seed >>> (48 - bits));
    }

    @Override
    public void setSeed(long seed)
    {
        if (!seedLocked)
        {
            this.seed = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1);
        }
        else
        {
            throw new UnsupportedOperationException();
        }
    }
}
