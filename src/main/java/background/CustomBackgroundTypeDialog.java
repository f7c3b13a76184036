/*
 * Handles the close of the background-type list. A custom-image choice hands the preference key to
 * the helper activity instead of being stored here, while any other choice is stored on the
 * preference.
 */
package background;

import android.content.Context;
import android.content.Intent;

import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialog;

import app.ui.CustomBackgroundType;

import com.briteren.android.cards.preferences.custombackground.CustomBackgroundTypePreferenceHelperActivity;

/**
 * Background from the theme colour, or from a picture: the picture is taken by
 * CustomBackgroundTypePreferenceHelperActivity, which stores the choice under the preference's key.
 */
public class CustomBackgroundTypeDialog extends ListPreferenceDialog {
    @Override
    public void onDialogClosed(boolean positiveResult) {
        ListPreference preference = (ListPreference) getPreference();
        // A cancel or no selected entry leaves the preference as it was.
        if (!positiveResult || clickedIndex < 0) {
            return;
        }
        String value = preference.u0[clickedIndex].toString();
        if (CustomBackgroundType.USE_CUSTOM_IMAGE.name().equals(value)) {
            Context context = preference.getContext();
            Intent intent = new Intent(context, CustomBackgroundTypePreferenceHelperActivity.class);
            intent.putExtra("EXTRA_PREFERENCE_KEY", preference.mKey);
            context.startActivity(intent);
        } else if (preference.a(value)) {
            preference.setValue(value);
        }
    }
}
