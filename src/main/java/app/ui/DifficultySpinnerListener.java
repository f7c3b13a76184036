/*
 * Saves the computer level picked in the spinner to the default shared preferences under
 * "playerComputerLevels". The spinner position is mapped through the binder's level list.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

public final class DifficultySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Context context;

    public DifficultySpinnerListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        collections.FixedList valueList = ComputerLevelSpinnerBinder.getLevels();
        String levelValue = (String)valueList.get(position);
        // The placeholder last entry is never saved, so picking it leaves the stored level as it
        // was.
        if (!"VARIES_NOT_USED".equals(levelValue)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("playerComputerLevels", levelValue);
            // apply() writes to disk in the background, so this UI callback is not blocked.
            editor.apply();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
