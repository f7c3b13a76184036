package dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.briteren.android.cards.preferences.PlayerComputerLevelsPreference;
import com.briteren.android.fivehundred.R;

import preferencebase.BasePreferenceDialogFragment;

/**
 * One level choice per seat, north, east, south, west; OK stores the level values as "l,l,l,l".
 */
public class PlayerComputerLevelsPreferenceDialog extends BasePreferenceDialogFragment {
    private final Spinner[] choices = new Spinner[4];

    @Override
    public View onCreateDialogView(Context context) {
        PlayerComputerLevelsPreference preference = (PlayerComputerLevelsPreference) getPreference();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);
        String[] seats = context.getResources().getStringArray(R.array.preference_seat_names);
        for (int i = 0; i < 4; i++) {
            TextView label = new TextView(context);
            label.setText(seats[i]);
            choices[i] = new Spinner(context);
            choices[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                    preference.levelNames));
            layout.addView(label);
            layout.addView(choices[i]);
        }
        return layout;
    }

    @Override
    public void onBindDialogView(View view) {
        PlayerComputerLevelsPreference preference = (PlayerComputerLevelsPreference) getPreference();
        String[] levels = preference.getPersistedString("").split(",");
        for (int i = 0; i < 4 && i < levels.length; i++) {
            choices[i].setSelection(Math.max(0, preference.levelValues.indexOf(levels[i])));
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            PlayerComputerLevelsPreference preference = (PlayerComputerLevelsPreference) getPreference();
            String[] levels = new String[4];
            for (int i = 0; i < 4; i++) {
                levels[i] = preference.levelValues.get(choices[i].getSelectedItemPosition());
            }
            preference.setValue(String.join(",", levels));
        }
    }
}
