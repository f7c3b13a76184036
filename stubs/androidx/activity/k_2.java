// Stand-in for the sync runnable of AndroidX PreferenceGroupAdapter (as the code names it).
package androidx.activity;

import preferencebase.PreferenceListAdapter;

public final class k_2 implements Runnable {
    private final PreferenceListAdapter adapter;

    public k_2(PreferenceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.syncMyPreferences();
    }
}
