// Stand-in for an item of a selection list shown in a dialog fragment (as the code names it).
package selection;

public final class SelectableItem {
    public final CharSequence label;
    public boolean selected;

    public SelectableItem(CharSequence label) {
        this.label = label;
    }
}
