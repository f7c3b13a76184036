/*
 * Keeps a settings screen consistent with the stored values. While resumed it listens to the
 * shared preferences, and after every change it recomputes which dependent preferences are
 * visible, then re-applies the game settings from the application's Settings object. It also opens
 * the custom dialogs for its own preference types, using one fragment tag so only one dialog
 * exists at a time. Subclasses supply the preference hierarchy.
 */
package com.briteren.android.cards.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.briteren.android.fivehundred.FiveHundredApplication;

import background.CustomBackgroundTypeDialog;

import app.ui.AdType;
import app.ui.Settings;

import dialogs.ColorListPreferenceDialog;
import dialogs.ImageListPreferenceDialog;
import dialogs.PlayerComputerLevelsPreferenceDialog;
import dialogs.PlayerNamesPreferenceDialog;

import game.state.GameSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import game.state.ScoreMode;

import preferencebase.BasePreferenceDialogFragment;
import preferencebase.BasePreferenceFragment;
import preferencebase.PreferenceListAdapter;

/**
 * Base for settings screens. Between onResume() and onPause() it listens for preference changes,
 * keeps dependent preferences shown or hidden to match the stored values, and re-applies the game
 * settings.
 */
abstract public class AbstractSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onPause() {
        // The listener is removed before the superclass pauses, so no change callbacks reach a
        // screen that is no longer in front; onResume registers it again.
        preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The listener is registered only after the superclass has resumed. Visibility is then
        // refreshed at once, because values may have changed while the screen was paused and no
        // callback was delivered for them.
        preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        Context context = requireContext();
        // The package name plus "_preferences" is the file name the platform uses for default
        // shared preferences. Visibility is therefore read from the same store the preference
        // widgets write to.
        String sharedPreferencesName = context.getPackageName() + "_preferences";
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        updatePreferenceVisibility(sharedPreferences);
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        FragmentManager fm = mFragmentManager;
        BasePreferenceDialogFragment fragment = null;

        // A dialog already shown under this tag, for example after a quick double tap, makes the
        // call return without opening a second one.
        if (fm.findFragmentByTag("DIALOG_FRAGMENT_TAG") != null) {
            return;
        }

        // Instantiate the new DialogFragment and show it.
        if (preference instanceof ImageListPreference) {
            String key = preference.mKey;
            fragment = new ImageListPreferenceDialog();
            Bundle args = new Bundle(1);
            args.putString("key", key);
            fragment.setArguments(args);
        } else if (preference instanceof PlayerNamesDialogPreference) {
            String key = preference.mKey;
            fragment = new PlayerNamesPreferenceDialog();
            Bundle args = new Bundle(1);
            args.putString("key", key);
            fragment.setArguments(args);
        } else if (preference instanceof ColorListPreference) {
            String key = preference.mKey;
            fragment = new ColorListPreferenceDialog();
            Bundle args = new Bundle(1);
            args.putString("key", key);
            fragment.setArguments(args);
        } else if (preference.mKey.equals("customBackgroundType")) {
            fragment = new CustomBackgroundTypeDialog();
            String key = preference.mKey;
            Bundle args = new Bundle(1);
            args.putString("key", key);
            fragment.setArguments(args);
        } else if (preference instanceof PlayerComputerLevelsPreference) {
            String key = preference.mKey;
            fragment = new PlayerComputerLevelsPreferenceDialog();
            Bundle args = new Bundle(1);
            args.putString("key", key);
            fragment.setArguments(args);
        }

        // The target fragment links the dialog back to this screen. Preferences matching no branch
        // fall through to the superclass dialog handling.
        if (fragment != null) {
            fragment.setTargetFragment(this);
            fragment.show(fm, "DIALOG_FRAGMENT_TAG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every key triggers both steps, not only the keys that control visibility, so game
        // settings are re-applied after any setting changes.
        updatePreferenceVisibility(sharedPreferences);

        Settings preferences = FiveHundredApplication.appPreferences;
        GameSettings gameState = preferences.getGame();
        preferences.applyGameSettings(gameState);
    }

    public final void updatePreferenceVisibility(SharedPreferences sharedPreferences) {
        Settings preferences = FiveHundredApplication.appPreferences;

        {
            // Both preferences must be on this screen; other screens skip the block. Exactly one
            // is shown: a stored "NUMBER_OF_POINTS", or no stored value, shows points to game
            // over, and any other ScoreMode name shows hands. A stored string that names no
            // ScoreMode makes valueOf throw.
            if (findPreference("handsToGameOver") != null && findPreference("pointsToGameOver") != null) {
                String defaultValue = ScoreMode.NUMBER_OF_POINTS.toString();
                String gameOverChoice = sharedPreferences.getString("gameOverChoice", defaultValue);
                if (ScoreMode.valueOf(gameOverChoice) == ScoreMode.NUMBER_OF_POINTS) {
                    findPreference("handsToGameOver").setVisible(false);
                    findPreference("pointsToGameOver").setVisible(true);
                } else {
                    findPreference("handsToGameOver").setVisible(true);
                    findPreference("pointsToGameOver").setVisible(false);
                }
            }
        }

        {
            Preference adChoicePreference = findPreference("adChoice");
            if (adChoicePreference != null) {
                // the ad choice setting is hidden for installs after the cutoff date
                boolean cutoffDateOk = false;
                {
                    Context context = FiveHundredApplication.instance.getApplicationContext();
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    // If the package lookup fails, the install time stays 0, the epoch. Neither
                    // the parsed cutoff nor the epoch fallback lies before it, so the entry stays
                    // unless ads were already removed.
                    long installDateMillis = 0L;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        installDateMillis = packageInfo.firstInstallTime;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Exception thrown, package is not present
                    }

                    Date installDate = new Date(installDateMillis);
                    Date cutoffDate;
                    try {
                        cutoffDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("2024-01-01");
                    } catch (ParseException e) {
                        cutoffDate = new Date(0);
                    }

                    // The comparison is strict, so an install stamped exactly at the cutoff does
                    // not count as after it.
                    if (installDate.after(cutoffDate)) {
                        cutoffDateOk = true;
                    }
                }

                PreferenceGroup adsParent = (PreferenceGroup) findPreference("moreUISettings");
                // The entry is removed only when its parent group is on this screen and either the
                // user already chose REMOVE_ADS or the install is after the cutoff.
                if ((adsParent != null) && ((preferences.getAdChoice() == AdType.REMOVE_ADS) || cutoffDateOk)) {
                    // remove the ad choice preference from its group
                    synchronized (adsParent) {
                        adChoicePreference.C();
                        if (adChoicePreference.mParentGroup == adsParent) {
                            adChoicePreference.mParentGroup = null;
                        }
                        if (adsParent.p0.remove(adChoicePreference)) {
                            String key = adChoicePreference.mKey;
                            if (key != null) {
                                adsParent.n0.put(key, adChoicePreference.d());
                                // Removing callbacks before posting keeps at most one pending run
                                // of u0 however many times this path runs.
                                adsParent.o0.removeCallbacks(adsParent.u0);
                                adsParent.o0.post(adsParent.u0);
                            }
                            if (adsParent.s0) {
                                adChoicePreference.p();
                            }
                        }
                    }

                    // let the adapter pick up the changed hierarchy
                    PreferenceListAdapter adapter = adsParent.mListener;
                    if (adapter != null) {
                        Handler handler = adapter.handler;
                        k_2 syncRunnable = adapter.syncRunnable;
                        // The same remove-then-post pattern queues a single sync of the list
                        // adapter, so the removed entry disappears from the visible list.
                        handler.removeCallbacks(syncRunnable);
                        handler.post(syncRunnable);
                    }
                }
            }
        }
    }
}
