// Stand-in for Firebase Crashlytics: keeps the log, the custom keys and the recorded exceptions in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    /**
     * Unlike Crashlytics, which sends these with its crash reports, this stub only keeps them in
     * memory and never uploads them.
     */
    public final List<String> logs = new ArrayList<>();
    public final Map<String, String> keys = new LinkedHashMap<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        keys.put(key, Boolean.toString(value));
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
