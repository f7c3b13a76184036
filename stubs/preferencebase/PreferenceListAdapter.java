// Stand-in for AndroidX PreferenceGroupAdapter (as the code names it), on a framework ListView
// adapter: the visible preferences of a screen, categories followed by their preferences.
package preferencebase;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.activity.k_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

public final class PreferenceListAdapter extends BaseAdapter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs syncMyPreferences. */
    public final k_2 syncRunnable = new k_2(this);
    private final PreferenceGroup root;
    private final List<Preference> shown = new ArrayList<>();

    public PreferenceListAdapter(PreferenceGroup root) {
        this.root = root;
        syncMyPreferences();
    }

    /** Rebuilds the list of shown preferences from the screen's hierarchy. */
    public void syncMyPreferences() {
        shown.clear();
        root.mListener = this;
        flatten(root);
        notifyDataSetChanged();
    }

    private void flatten(PreferenceGroup group) {
        for (Preference preference : group.p0) {
            preference.mListener = this;
            if (!preference.isVisible()) {
                continue;
            }
            shown.add(preference);
            // Only categories are expanded; AndroidX expands any group shown on the same screen as
            // its children.
            if (preference instanceof PreferenceCategory) {
                flatten((PreferenceGroup) preference);
            }
        }
    }

    public void onPreferenceChange(Preference preference) {
        notifyDataSetChanged();
    }

    public void onPreferenceHierarchyChange() {
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Preference getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shown.get(position).d();
    }

    @Override
    public boolean isEnabled(int position) {
        return !(shown.get(position) instanceof PreferenceCategory);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Preference preference = shown.get(position);
        // convertView is ignored, so a new row view is made on every call; AndroidX reuses views
        // of the same layout.
        View view = preference.createView(parent);
        preference.onBindViewHolder(new PreferenceHolder(view));
        return view;
    }
}
