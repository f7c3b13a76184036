/*
 * Gives each theme row its colour square by turning the u0 element at that index into a ThemeId
 * and loading that theme's drawable.
 */
package dialogs;

import android.graphics.drawable.Drawable;

import androidx.preference.ListPreference;

import app.ui.ThemeId;

import com.briteren.android.cards.preferences.ColorListPreference;

/**
 * The colour themes, each shown with its colour square.
 */
public class ColorListPreferenceDialog extends ImageListPreferenceDialog {
    @Override
    public Drawable getImage(ListPreference preference, int index) {
        // valueOf throws IllegalArgumentException when the text names no ThemeId constant.
        ThemeId theme = ThemeId.valueOf(preference.u0[index].toString());
        return preference.getContext().getDrawable(ColorListPreference.getThemeDrawable(theme));
    }
}
