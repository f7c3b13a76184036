/*
 * Feeds a spinner with string items, using one layout for both the closed item and the drop-down
 * rows.
 */
package app.bridge;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.Arrays;

/** A spinner's choices on the main menu, each shown in main_spinner_dropdown_item. */
public final class OptionAdapter extends ArrayAdapter<String> {
    public final Object binder;

    public OptionAdapter(Object binder, Context context, int layout, ArrayList<String> items, Context host, int kind) {
        super(context, layout, items);
        this.binder = binder;
        setDropDownViewResource(layout);
    }

    public OptionAdapter(Object binder, Context context, String[] items, Context host) {
        // The array is copied into an ArrayList because Arrays.asList is fixed-size, and
        // ArrayAdapter's add or remove would throw on it.
        this(binder, context, R.layout.main_spinner_dropdown_item, new ArrayList<>(Arrays.asList(items)), host, 0);
    }
}
