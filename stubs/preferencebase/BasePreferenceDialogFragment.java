// Stand-in for AndroidX PreferenceDialogFragmentCompat (as the code names it): the dialog of the
// DialogPreference whose key is in the "key" argument, found on the target fragment.
package preferencebase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;

public abstract class BasePreferenceDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    private Fragment targetFragment;
    private int whichButtonClicked;

    @Override
    public void setTargetFragment(Fragment fragment) {
        super.setTargetFragment(fragment);
        targetFragment = fragment;
    }

    public DialogPreference getPreference() {
        return (DialogPreference) ((BasePreferenceFragment) targetFragment).findPreference(mArguments.getString("key"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        whichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        Context context = requireContext();
        // Buttons always use the platform OK and Cancel texts; AndroidX takes the button texts,
        // message and icon from the DialogPreference.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(getPreference().getDialogTitle())
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this);
        View content = onCreateDialogView(context);
        if (content != null) {
            onBindDialogView(content);
            builder.setView(content);
        }
        onPrepareDialogBuilder(builder);
        return builder.create();
    }

    /**
     * Returns null here; AndroidX inflates the preference's dialog layout when one is set.
     */
    public View onCreateDialogView(Context context) {
        return null;
    }

    public void onBindDialogView(View view) {
    }

    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        whichButtonClicked = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDialogClosed(whichButtonClicked == DialogInterface.BUTTON_POSITIVE);
        super.onDismiss(dialog);
    }

    public abstract void onDialogClosed(boolean positiveResult);
}
