// Stand-in for the adapter of a selection list shown in a dialog fragment (as the code names it).
package selection;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public final class SelectionAdapter {
    public final List<SelectableItem> items;
    public final DialogFragment fragment;

    public SelectionAdapter(List<SelectableItem> items, DialogFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }
}
