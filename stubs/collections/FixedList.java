// Stand-in for Guava's ImmutableList (as the code names it).
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class FixedList<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] elements;
    private final int size;

    FixedList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (E) elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    /** listIterator, as an unmodifiable iterator (Settings). */
    @Override
    public l6.a_2<E> listIterator(int index) {
        return new l6.a_2<>(super.listIterator(index));
    }
}
