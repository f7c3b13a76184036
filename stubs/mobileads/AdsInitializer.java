// Stand-in for the Google Mobile Ads SDK: MobileAds.initialize's state (as the code names it); initializing needs nothing here.
package mobileads;

import android.content.Context;

import adsconfig.AdRequestSettings;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    public final Object lock = new Object(), managerLock = new Object();
    public boolean initializing, initialized;
    public final Object listeners = new ArrayList<OnInitializationCompleteListener>();
    public Object manager;
    public final Object requestSettings = new AdRequestSettings();

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new AdsManager();
        }
    }

    public void applyRequestSettings(AdRequestSettings settings) {
    }

    public void initializeNow(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        notifyInitialized();
    }

    public void notifyInitialized() {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            waiting = new ArrayList<>((ArrayList<OnInitializationCompleteListener>) listeners);
            ((ArrayList<?>) listeners).clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            // Listeners get a null status here, while the SDK hands them an InitializationStatus.
            listener.onInitializationComplete(null);
        }
    }
}
