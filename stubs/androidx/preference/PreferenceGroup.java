// Stand-in for AndroidX PreferenceGroup, on the Android framework: a preference holding others.
package androidx.preference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferenceGroup extends Preference {
    /** mPreferences. */
    public final List<Preference> p0 = new ArrayList<>();
    /** mIdRecycleCache: ids of removed preferences by key, kept for a moment. */
    public final Map<String, Long> n0 = new HashMap<>();
    /** mHandler. */
    public final Handler o0 = new Handler(Looper.getMainLooper());
    /** mClearRecycleCacheRunnable. */
    public final Runnable u0 = () -> {
        synchronized (this) {
            n0.clear();
        }
    };
    /** mAttachedToHierarchy. */
    public boolean s0;

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike AndroidX, this adds a preference that is already in the group a second time, returns
     * nothing and ignores android:order, keeping insertion order.
     */
    public void addPreference(Preference preference) {
        synchronized (this) {
            Long recycledId = preference.mKey == null ? null : n0.remove(preference.mKey);
            if (recycledId != null) {
                preference.id = recycledId;
            }
            p0.add(preference);
        }
        preference.mParentGroup = this;
        preference.mListener = mListener;
        if (s0) {
            preference.onAttached(manager);
        }
        if (mListener != null) {
            mListener.onPreferenceHierarchyChange();
        }
    }

    public int getPreferenceCount() {
        return p0.size();
    }

    public Preference getPreference(int index) {
        return p0.get(index);
    }

    /** This group, or the preference with that key anywhere below it. */
    public Preference findPreference(CharSequence key) {
        if (keyEquals(key, mKey)) {
            return this;
        }
        for (Preference preference : p0) {
            if (keyEquals(key, preference.mKey)) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean keyEquals(CharSequence key, String other) {
        return other != null && other.contentEquals(key);
    }

    @Override
    void onAttached(PreferenceManager preferenceManager) {
        super.onAttached(preferenceManager);
        s0 = true;
        for (Preference preference : p0) {
            preference.onAttached(preferenceManager);
        }
    }

    @Override
    public void p() {
        super.p();
        s0 = false;
        for (Preference preference : p0) {
            preference.p();
        }
    }
}
