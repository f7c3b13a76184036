/*
 * Binds the game-variation spinner. The built-in values and labels come from two parallel resource
 * arrays. selectValue copies both into variationValues and variationLabels, appends custom entries
 * whose isDefault flag is set, refills the adapter and moves the selection to the given key.
 * onReady must run first, because selectValue uses the adapter it creates. The listener indexes
 * variationValues by spinner position, which works because both lists are rebuilt together.
 */
package app.ui;

import android.content.Context;
import android.widget.Spinner;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.bridge.OptionAdapter;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import options.CustomOption;
import store.CustomOptionsMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GameTypeSpinnerBinder implements SpinnerBinder {
    /**
     * Built-in preference values, parallel to labels by index.
     */
    public final List values;
    public final List labels;
    /**
     * Null until the first selectValue call, and replaced on each call.
     */
    public ArrayList variationValues;
    public final int spinnerId;
    public ArrayList variationLabels;
    public OptionAdapter adapter;
    public final String prefKey;

    public GameTypeSpinnerBinder() {
        Context context = FiveHundredApplication.instance.getApplicationContext();
        values = Arrays.asList(context.getResources().getStringArray(R.array.game_type_values));
        labels = Arrays.asList(context.getResources().getStringArray(R.array.game_type_choices));
        spinnerId = R.id.main_game_variation_spinner;
        prefKey = "gameType";
    }

    @Override
    public final void onReady(MainActivityBase activity) {
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setOnItemSelectedListener(new GameTypeSpinnerListener(this, activity));
        // The adapter starts with an empty list; selectValue fills it.
        OptionAdapter adapter = new OptionAdapter(this, activity, R.layout.main_spinner_dropdown_item,
                new ArrayList(), activity, 2);
        this.adapter = adapter;
        spinner.setAdapter(adapter);
    }

    @Override
    public final void selectValue(MainActivityBase activity, String key) {
        Spinner spinner = activity.findViewById(spinnerId);
        // start again from the built-in game types, then append the enabled custom ones
        variationValues = new ArrayList(values);
        variationLabels = new ArrayList(labels);
        GameOptions gameOptions = (GameOptions) FiveHundredApplication.appPreferences.game;
        GameType currentType = gameOptions.variant;
        // Custom entries are added only when the current game's variant has a non-null list of
        // custom game types.
        if (currentType.getCustomGameTypes() != null) {
            CustomOptionsMap customOptions = FiveHundredApplication.appPreferences.getCustomOptions();
            // Entries are fetched by index from 0 to size minus 1, so each visible custom label
            // sits at the same position as its value.
            for (int i = 0; i < customOptions.map.size(); i++) {
                CustomOption entry = customOptions.map.get(i);
                if (entry.isDefault) {
                    variationLabels.add(entry.displayName);
                    variationValues.add(((GameOptions) entry.game).variant.toString());
                }
            }
        }
        adapter.clear();
        adapter.addAll(variationLabels);
        adapter.notifyDataSetChanged();
        // For example, with built-in values "a" and "b" plus one custom "c", key "c" gives 2. A
        // missing key gives -1, and the selection is left as it is.
        int key1 = variationValues.indexOf(key);
        int selection = spinner.getSelectedItemPosition();
        // The selection changes only when the key is found, is within the adapter, and differs
        // from the current position.
        if (key1 >= 0 && key1 < spinner.getAdapter().getCount() && key1 != selection) {
            spinner.setSelection(key1);
        }
    }
}
