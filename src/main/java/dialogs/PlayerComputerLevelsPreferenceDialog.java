/*
 * Edits each seat's computer level. Four spinners share the preference's level names and are set
 * from the stored "l,l,l,l" text when the dialog binds. On OK their positions are mapped back
 * through levelValues and joined into the new value.
 */
package dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.briteren.android.cards.preferences.PlayerComputerLevelsPreference;

import preferencebase.BasePreferenceDialogFragment;

/**
 * One level choice per seat, north, east, south, west; OK stores the level values as "l,l,l,l".
 */
public class PlayerComputerLevelsPreferenceDialog extends BasePreferenceDialogFragment {
    private final Spinner[] choices = new Spinner[4];

    @Override
    public View onCreateDialogView(Context context) {
        PlayerComputerLevelsPreference preference = (PlayerComputerLevelsPreference) getPreference();
        for (int i = 0; i < 4; i++) {
            choices[i] = new Spinner(context);
            choices[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                    preference.levelNames));
        }
        return PlayerNamesPreferenceDialog.seatRows(context, choices);
    }

    @Override
    public void onBindDialogView(View view) {
        PlayerComputerLevelsPreference preference = (PlayerComputerLevelsPreference) getPreference();
        // With nothing stored, every seat starts at level value 3. A shorter stored list leaves
        // the remaining spinners at their first item.
        String[] levels = preference.getPersistedString("3,3,3,3").split(",");
        for (int i = 0; i < 4 && i < levels.length; i++) {
            // A value missing from levelValues gives indexOf -1, so max falls back to the first
            // entry.
            choices[i].setSelection(Math.max(0, preference.levelValues.indexOf(levels[i])));
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            PlayerComputerLevelsPreference preference = (PlayerComputerLevelsPreference) getPreference();
            String[] levels = new String[4];
            for (int i = 0; i < 4; i++) {
                // A spinner position indexes levelNames and levelValues alike, so the two lists
                // must line up.
                levels[i] = preference.levelValues.get(choices[i].getSelectedItemPosition());
            }
            preference.setValue(String.join(",", levels));
        }
    }
}
