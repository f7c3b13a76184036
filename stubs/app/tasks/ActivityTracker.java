// Stand-in for Play services' task lifecycle helper (also app.tasks.LifecycleTaskFragment in the
// code): entries tracked for an activity are cancelled when it stops.
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, ActivityTracker> trackers = new WeakHashMap<>();
    private final List<ListenerEntry> entries = new ArrayList<>();

    public static synchronized ActivityTracker of(Activity activity) {
        ActivityTracker tracker = trackers.get(activity);
        if (tracker == null) {
            tracker = new ActivityTracker();
            trackers.put(activity, tracker);
            activity.getApplication().registerActivityLifecycleCallbacks(tracker);
        }
        return tracker;
    }

    public synchronized void track(ListenerEntry entry) {
        entries.add(entry);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (trackers.get(activity) == this) {
            for (ListenerEntry entry : entries) {
                entry.cancel();
            }
            entries.clear();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityTracker.class) {
            if (trackers.get(activity) == this) {
                trackers.remove(activity);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
