/*
 * Edits the four player names. onCreateDialogView makes one single-line, word-capitalising field
 * per seat and lays the fields out with seatRows, which the levels dialog also uses.
 * onBindDialogView fills them from the app's stored names, and OK trims each field and joins them
 * with colons.
 */
package dialogs;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteren.android.cards.preferences.PlayerNamesDialogPreference;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.util.List;

import preferencebase.BasePreferenceDialogFragment;

/**
 * One name field per seat, north, east, south, west; OK stores them as "N:E:S:W".
 */
public class PlayerNamesPreferenceDialog extends BasePreferenceDialogFragment {
    private final EditText[] fields = new EditText[4];

    @Override
    public View onCreateDialogView(Context context) {
        for (int i = 0; i < 4; i++) {
            fields[i] = new EditText(context);
            fields[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            fields[i].setSingleLine(true);
        }
        return seatRows(context, fields);
    }

    /** A column of the four seats' names, each above its own view. */
    static LinearLayout seatRows(Context context, View[] views) {
        // This is 24 dp in pixels, used at the sides, with half of it on top and none below; at
        // density 3.0 that is 72 px at the sides and 36 px on top.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);
        // The seat-name array needs at least four entries and views needs at least four views, or
        // the loop throws an index error.
        String[] seats = context.getResources().getStringArray(R.array.preference_seat_names);
        for (int i = 0; i < 4; i++) {
            TextView label = new TextView(context);
            label.setText(seats[i]);
            layout.addView(label);
            layout.addView(views[i]);
        }
        return layout;
    }

    @Override
    public void onBindDialogView(View view) {
        // getPlayerNames must give at least four names; name i fills seat i.
        List<String> names = FiveHundredApplication.appPreferences.getPlayerNames();
        for (int i = 0; i < 4; i++) {
            fields[i].setText(names.get(i));
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            String[] names = new String[4];
            for (int i = 0; i < 4; i++) {
                // Trimming removes only surrounding spaces, so an empty field stores an empty name
                // between colons, as in "Ann::Bo:Cy".
                names[i] = fields[i].getText().toString().trim();
            }
            ((PlayerNamesDialogPreference) getPreference()).setPlayerNamesValue(String.join(":", names));
        }
    }
}
