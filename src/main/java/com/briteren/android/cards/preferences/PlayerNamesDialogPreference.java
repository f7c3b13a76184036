/*
 * Keeps four player names as one colon-separated string that the preference persists, and shows
 * them in the summary. onSetInitialValue passes either the persisted or the XML default value to
 * setPlayerNamesValue, which caches and persists it. getSummary reads the persisted string again
 * instead of the cached field.
 */
package com.briteren.android.cards.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.briteren.android.fivehundred.R;

public class PlayerNamesDialogPreference extends DialogPreference {
    public boolean valueSet;
    public String playerNames;

    public PlayerNamesDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setPlayerNamesValue(String value) {
        // TextUtils.equals treats two nulls as equal, so a first null value counts as unchanged;
        // valueSet still forces that first write through.
        final boolean changed = !TextUtils.equals(playerNames, value);
        if (changed || !valueSet) {
            playerNames = value;
            valueSet = true;
            persistString(value);
            if (changed) {
                notifyDependencyChange(shouldDisableDependents());
                i();
            }
        }
    }

    private String buildSummary() {
        String value = getPersistedString("");
        // "A:B:C:D" gives four names and a formatted summary; any other count, including the
        // single element from an empty stored string, gives an empty summary.
        String[] names = value.split(":");
        if (names.length == 4) {
            return getContext().getString(R.string.player_names_dialog_preference_summary, names[0], names[1], names[2], names[3]);
        } else {
            return "";
        }
    }

    @Override
    public final CharSequence getSummary() {
        return buildSummary();
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setPlayerNamesValue(restorePersistedValue ? getPersistedString(playerNames) : (String) defaultValue);
    }
}
