// Stand-in for AndroidX EditTextPreferenceDialogFragmentCompat: a text field holding the value.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import preferencebase.BasePreferenceDialogFragment;

public class EditTextPreferenceDialog extends BasePreferenceDialogFragment {
    private EditText editText;

    @Override
    public View onCreateDialogView(Context context) {
        EditTextPreference preference = (EditTextPreference) getPreference();
        editText = new EditText(context);
        editText.setInputType(preference.inputType);
        editText.setText(preference.getText());
        return editText;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // The typed text is stored at once; AndroidX first asks the change listener and keeps the
        // old text on false.
        if (positiveResult) {
            ((EditTextPreference) getPreference()).setText(editText.getText().toString());
        }
    }
}
