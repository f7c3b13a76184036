// Stand-in for AndroidX ListPreferenceDialogFragmentCompat: the entries as a single-choice list;
// a tap picks one and closes the dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.DialogInterface;

import preferencebase.BasePreferenceDialogFragment;

public class ListPreferenceDialog extends BasePreferenceDialogFragment {
    /**
     * AndroidX keeps this index in saved instance state, but here it is not saved, so a recreated
     * dialog forgets the tap.
     */
    protected int clickedIndex = -1;

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        ListPreference preference = (ListPreference) getPreference();
        builder.setSingleChoiceItems(preference.t0, preference.D(preference.v0), (dialog, which) -> {
            clickedIndex = which;
            onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
        builder.setPositiveButton(null, null);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        ListPreference preference = (ListPreference) getPreference();
        if (positiveResult && clickedIndex >= 0) {
            String value = preference.u0[clickedIndex].toString();
            if (preference.a(value)) {
                preference.setValue(value);
            }
        }
    }
}
