/*
 * A dialog preference storing a computer level setting as one string. The level names and values
 * are loaded from parallel string arrays, and the object returned by getPlayerNamesMap is kept for
 * later use. setValue persists the value and notifies dependents only on a real change.
 * getCommonLevel reduces a comma-separated per-player configuration to a single level, or
 * "VARIES".
 */
package com.briteren.android.cards.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.bridge2.ActionHandler;

import game.state.GameSettings;

public class PlayerComputerLevelsPreference extends DialogPreference {
    /**
     * Display names and stored values come from two resource arrays and line up by index.
     */
    public final List<String> levelNames;
    /**
     * Holds whatever getPlayerNamesMap returned when this preference was constructed, not a later
     * copy.
     */
    public final HashMap computerLevelMap;
    public final List<String> levelValues;

    public String currentValue;
    public boolean valueSet;

    public PlayerComputerLevelsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        String[] names = mContext.getResources().getStringArray(R.array.preference_computer_levels);
        levelNames = Arrays.asList(names);
        computerLevelMap = FiveHundredApplication.appPreferences.getPlayerNamesMap();
        String[] values = mContext.getResources().getStringArray(R.array.preference_computer_level_values);
        levelValues = Arrays.asList(values);

        mSummaryProvider = new ActionHandler(17, this);
        i();
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public final void onSetInitialValue(boolean resume, Object defaultValue) {
        // When resuming, the persisted string is used, with the current in-memory value as its
        // fallback. Otherwise the XML default read by onGetDefaultValue is used.
        setValue(resume ? getPersistedString(currentValue) : (String) defaultValue);
    }

    /**
     * The name is split on commas, and the text before the first dash in each part is compared.
     * For example, "3-a,3-b" gives "3" and "3-a,5-b" gives "VARIES". The loop stops at the first
     * mismatch.
     */
    public static String getCommonLevel(GameSettings iSettings) {
        String commonLevel = null;
        String config = iSettings.name;
        String[] levelStrings = config.split(",");
        for (String levelString : levelStrings) {
            String parts[] = levelString.split("-");
            if (commonLevel == null) {
                commonLevel = parts[0];
            } else {
                if (!commonLevel.equals(parts[0])) {
                    commonLevel = "VARIES";
                    break;
                }
            }
        }

        return commonLevel;
    }

    public final void setValue(String value) {
        boolean changed = !TextUtils.equals(currentValue, value);
        // The first call always persists, even when the value equals the initial null, because
        // valueSet is still false. Later calls with the same value do nothing.
        if (changed || !valueSet) {
            currentValue = value;
            valueSet = true;
            persistString(value);
            // Dependents are notified and i() called only when the value actually differs, not on
            // the first persist of an unchanged value.
            if (changed) {
                notifyDependencyChange(shouldDisableDependents());
                i();
            }
        }
    }
}
