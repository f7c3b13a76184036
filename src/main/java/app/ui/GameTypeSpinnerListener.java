/*
 * Handles a pick in the variation spinner. It stores the picked value under the binder's
 * preference key. If the current game's variant has custom game types and the key is "gameType",
 * it replaces the game settings: it reuses the game of the first custom option whose variant
 * matches the type, or builds new GameOptions for that type. The activity UI is refreshed in every
 * case.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.briteren.android.fivehundred.FiveHundredApplication;

import app.bidding.GameOptionsStore;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import options.CustomOption;
import game.state.GameSettings;
import store.CustomOptionsMap;

import java.util.ArrayList;
import java.util.Map;

public final class GameTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GameTypeSpinnerBinder binder;
    public final MainActivityBase activity;

    public GameTypeSpinnerListener(GameTypeSpinnerBinder binder, MainActivityBase activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
        MainActivityBase activity = this.activity;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        GameTypeSpinnerBinder binder = this.binder;
        ArrayList values = binder.variationValues;
        // position indexes variationValues, which the binder's selectValue rebuilds together with
        // the adapter, so the two stay in step.
        String value = (String)values.get(position);
        SharedPreferences.Editor editor = prefs.edit();
        String prefKey = binder.prefKey;
        editor.putString(prefKey, value);
        editor.apply();
        GameOptions game = (GameOptions) FiveHundredApplication.appPreferences.game;
        GameType variant = game.variant;
        if (variant.getCustomGameTypes() != null) {
            Settings prefs2 = FiveHundredApplication.appPreferences;
            if (prefKey.equals("gameType")) {
                // The type is read back from the options store rather than taken from the picked
                // string.
                GameType gameType = ((GameOptionsStore) prefs2).getGameType();
                GameSettings newGame;
                // The custom branch needs the current variant to have custom types, and the stored
                // type to list itself among its own custom types.
                if (((GameOptions) prefs2.game).variant.getCustomGameTypes() != null
                        && gameType.getCustomGameTypes() != null && gameType.getCustomGameTypes().contains(gameType)) {
                    CustomOptionsMap customOptions = prefs2.getCustomOptions();
                    int i = 0;
                    while (true) {
                        Map entries = customOptions.map;
                        // Running past the last option means no custom entry has this type, which
                        // throws IllegalStateException.
                        if (i >= entries.size()) {
                            throw new IllegalStateException();
                        }
                        // Null entries are skipped; only a non-null entry whose game variant
                        // equals gameType stops the loop.
                        CustomOption entry = (CustomOption)entries.get(i);
                        if (entry != null) {
                            newGame = entry.game;
                            if (((GameOptions) newGame).variant == gameType) {
                                break;
                            }
                        }
                        i++;
                    }
                } else {
                    newGame = new GameOptions(gameType);
                }
                prefs2.setGame(newGame);
            }
        }
        // Runs whether or not the game settings were replaced.
        activity.refreshUi();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
