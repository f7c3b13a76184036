// Stand-in for AndroidX SwitchPreferenceCompat: an on/off value; a click flips it.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import preferencebase.PreferenceHolder;

public class SwitchPreferenceCompat extends Preference {
    private boolean checked;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        boolean changed = checked != value;
        checked = value;
        if (shouldPersist() && (changed || !preferences().contains(mKey))) {
            preferences().edit().putBoolean(mKey, value).apply();
        }
        if (changed) {
            i();
        }
    }

    @Override
    public void onClick() {
        // The value flips with no call to a change listener, unlike AndroidX, which first asks
        // callChangeListener and keeps the old value if the listener refuses.
        setChecked(!checked);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setChecked(restorePersistedValue ? preferences().getBoolean(mKey, checked) : (Boolean) defaultValue);
    }

    @Override
    public View createView(ViewGroup parent) {
        View row = super.createView(parent);
        FrameLayout widgetFrame = row.findViewById(android.R.id.widget_frame);
        Switch toggle = new Switch(parent.getContext());
        toggle.setId(android.R.id.checkbox);
        toggle.setClickable(false);
        toggle.setFocusable(false);
        widgetFrame.addView(toggle);
        widgetFrame.setVisibility(View.VISIBLE);
        return row;
    }

    @Override
    public void onBindViewHolder(PreferenceHolder holder) {
        super.onBindViewHolder(holder);
        ((Switch) holder.findViewById(android.R.id.checkbox)).setChecked(checked);
    }
}
