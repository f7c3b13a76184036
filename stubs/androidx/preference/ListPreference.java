// Stand-in for AndroidX ListPreference: one value chosen from android:entries / android:entryValues.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ListPreference extends DialogPreference {
    private static final int[] ATTRS = sorted(android.R.attr.entries, android.R.attr.entryValues);

    /** mEntries. */
    public CharSequence[] t0;
    /** mEntryValues. */
    public CharSequence[] u0;
    /** mValue. */
    public String v0;
    private boolean valueSet;

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        t0 = a.getTextArray(index(ATTRS, android.R.attr.entries));
        u0 = a.getTextArray(index(ATTRS, android.R.attr.entryValues));
        a.recycle();
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ListPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public CharSequence[] getEntries() {
        return t0;
    }

    public CharSequence[] getEntryValues() {
        return u0;
    }

    /** findIndexOfValue. */
    public int D(String value) {
        if (value != null && u0 != null) {
            for (int i = u0.length - 1; i >= 0; i--) {
                if (TextUtils.equals(u0[i], value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public CharSequence getEntry() {
        int index = D(v0);
        return index >= 0 && t0 != null ? t0[index] : null;
    }

    public String getValue() {
        return v0;
    }

    public void setValue(String value) {
        boolean changed = !TextUtils.equals(v0, value);
        if (changed || !valueSet) {
            v0 = value;
            valueSet = true;
            persistString(value);
            if (changed) {
                i();
            }
        }
    }

    /** callChangeListener for a chosen value: false keeps the old value. */
    public boolean a(String newValue) {
        // This is always true here because the stub keeps no change listener. AndroidX asks the
        // listener that is set.
        return true;
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setValue(restorePersistedValue ? getPersistedString(v0) : (String) defaultValue);
    }

    /** A summary holding %s shows the chosen entry there. */
    @Override
    public CharSequence getSummary() {
        CharSequence text = super.getSummary();
        if (mSummaryProvider == null && text != null && text.toString().contains("%s")) {
            CharSequence entry = getEntry();
            return String.format(text.toString(), entry == null ? "" : entry);
        }
        return text;
    }
}
