package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics: every event logged, with its parameters, kept in order in memory.
 */
public final class Analytics {
    private static Analytics instance;
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> parameters = new ArrayList<>();

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
        parameters.add(params);
    }

    /** A menu choice. */
    public void logMenuEvent(String name) {
        logEvent(name);
    }
}
