package util;

import java.util.Random;

/**
 * The shared random numbers for shuffling what the screens show.
 */
public final class RandomSource {
    public static RandomSource instance;
    public Random random;
}
