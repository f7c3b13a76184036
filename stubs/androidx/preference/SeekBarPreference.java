// Stand-in for AndroidX SeekBarPreference: a whole number from android:min to android:max, set
// with a slider and kept as an int.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import preferencebase.PreferenceHolder;

public class SeekBarPreference extends Preference {
    private static final int[] ATTRS = sorted(android.R.attr.min, android.R.attr.max);

    public final int min;
    public final int max;
    private int value;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The lower bound comes from android:min here, while AndroidX reads app:min.
        min = a.getInt(index(ATTRS, android.R.attr.min), 0);
        max = a.getInt(index(ATTRS, android.R.attr.max), 100);
        a.recycle();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        newValue = Math.max(min, Math.min(max, newValue));
        boolean changed = value != newValue;
        value = newValue;
        if (shouldPersist() && (changed || !preferences().contains(mKey))) {
            preferences().edit().putInt(mKey, newValue).apply();
        }
        if (changed) {
            i();
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setValue(restorePersistedValue ? preferences().getInt(mKey, value) : (Integer) defaultValue);
    }

    @Override
    public View createView(ViewGroup parent) {
        View row = super.createView(parent);
        LinearLayout texts = (LinearLayout) row.findViewById(android.R.id.title).getParent();
        SeekBar bar = new SeekBar(parent.getContext());
        bar.setId(android.R.id.progress);
        bar.setMax(max - min);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The dragged value is stored at once. AndroidX first asks the change listener
                // and, on false, moves the bar back to the old value.
                setValue(min + seekBar.getProgress());
            }
        });
        texts.addView(bar);
        return row;
    }

    @Override
    public void onBindViewHolder(PreferenceHolder holder) {
        super.onBindViewHolder(holder);
        ((SeekBar) holder.findViewById(android.R.id.progress)).setProgress(value - min);
    }
}
