package collections;

import java.util.Arrays;

public final class SearchUtil {

    /**
     * Searches the first size keys, which ascend. Returns the key's index, or the complement of
     * its insertion point when absent.
     */
    public static int binarySearchInts(int size, int key, int[] keys) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
