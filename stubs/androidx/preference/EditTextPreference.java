// Stand-in for AndroidX EditTextPreference: a text typed in a dialog (android:inputType applies).
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EditTextPreference extends DialogPreference {
    private static final int[] ATTRS = sorted(android.R.attr.inputType);

    public final int inputType;
    private String text;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        inputType = a.getInt(0, InputType.TYPE_CLASS_TEXT);
        a.recycle();
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        boolean changed = !TextUtils.equals(text, value);
        text = value;
        persistString(value);
        if (changed) {
            i();
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setText(restorePersistedValue ? getPersistedString(text) : (String) defaultValue);
    }

    /** A summary holding %s shows the text there. */
    @Override
    public CharSequence getSummary() {
        // AndroidX EditTextPreference does not put its text into a %s in the summary; this stub
        // does.
        CharSequence summaryText = super.getSummary();
        if (summaryText != null && summaryText.toString().contains("%s")) {
            return String.format(summaryText.toString(), text == null ? "" : text);
        }
        return summaryText;
    }
}
