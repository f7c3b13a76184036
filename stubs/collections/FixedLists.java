// Stand-in for Guava's ImmutableList.asImmutableList (as the code names it).
package collections;

public final class FixedLists {
    private FixedLists() {
    }

    /**
     * A list of the first length elements, backed by the array as given.
     */
    public static <E> FixedList<E> fromArray(int length, Object[] elements) {
        return new FixedList<E>(elements, length);
    }
}
