/*
 * Carries a kind number beside another comparator and passes every comparison straight to it, so
 * the kind never changes the order.
 */
package sorting;

import java.util.Comparator;

/**
 * The comparator handed to Collections.sort (kind 0: the hand's comparator).
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Comparator comparator;

    public SortComparator(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}
