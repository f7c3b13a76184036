/*
 * Binds the computer-level spinner on the main screen. A fixed list of seven level strings maps
 * spinner positions to preference values. The listener attached here saves the value that is
 * picked, and selectValue moves the spinner back to the position of a stored value.
 */
package app.ui;

import android.widget.Spinner;

import com.briteren.android.fivehundred.R;

import app.bridge.OptionAdapter;

public final class ComputerLevelSpinnerBinder implements SpinnerBinder {
    public static final collections.FixedList levels;

    static {
        Object[] levelValues = {
                "1,1,1,1",
                "2,2,2,2",
                "3,3,3,3",
                "4,4,4,4",
                "5,5,5,5",
                "6,6,6,6",
                "VARIES_NOT_USED"};
        // Fails early if any level string is null, before the fixed list is built.
        checks.ArrayChecks.requireNonNullElements(7, levelValues);
        levels = collections.FixedLists.fromArray(7, levelValues);
    }

    public static collections.FixedList getLevels() {
        return levels;
    }

    @Override
    public final void onReady(MainActivityBase base) {
        Spinner spinner = base.findViewById(R.id.main_computer_level_spinner);
        spinner.setOnItemSelectedListener(new DifficultySpinnerListener(base));
        String[] items = base.getResources().getStringArray(R.array.main_screen_computer_levels);
        OptionAdapter adapter = new OptionAdapter(this, base, items, base);
        spinner.setAdapter(adapter);
    }

    @Override
    public final void selectValue(MainActivityBase base, String key) {
        Spinner spinner = base.findViewById(R.id.main_computer_level_spinner);
        int index = levels.indexOf(key);
        // A key not in the list falls back to the last entry, the VARIES_NOT_USED placeholder. For
        // example, "7,7,7,7" selects index 6.
        if (index < 0) {
            index = levels.size() - 1;
        }
        // The bound check guards against an adapter with fewer rows than levels, since its labels
        // come from a separate resource array.
        if (index >= 0 && index < spinner.getAdapter().getCount()) {
            spinner.setSelection(index);
        }
    }
}
