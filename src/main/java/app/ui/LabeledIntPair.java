/*
 * An immutable holder of a label and two ints, all set once in the constructor.
 */
package app.ui;

public final class LabeledIntPair {
    public final int first;
    public final int second;
    public final String label;

    public LabeledIntPair(String label, int first, int second) {
        this.first = first;
        this.second = second;
        this.label = label;
    }
}
