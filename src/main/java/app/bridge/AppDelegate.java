package app.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import arraysets.CompactSet;
import locales.AppLocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Base for the delegates that create and manage the content views of an activity.
 */
public abstract class AppDelegate {

    /**
     * Tasks run one at a time in order, each on its own new thread.
     */
    public static final SerialExecutor serialExecutor = new SerialExecutor(new ThreadExecutor(0));

    public static final int DEFAULT_NIGHT_MODE = -100;

    // Weak references to the active delegates, so that their activities are not leaked.
    public static final CompactSet sActiveDelegates =
            new CompactSet(0);
    public static final Object sActiveDelegatesLock = new Object();

    // for per-app locales
    public static AppLocaleList sRequestedLocales = null;

    public static AppLocaleList sStoredLocales = null;

    public static Boolean sAutoStoreLocales = null;

    public static final Object sStoredLocalesLock = new Object();

    public static boolean sCheckedAutoStore = false;

    /**
     * Reads the "autoStoreLocales" meta-data flag of the locales metadata service.
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        // The flag is read once and cached; a missing service or meta-data block counts as false.
        if (sAutoStoreLocales == null) {
            try {
                int marker = LocalesMetadataService.initMarker;
                int flags = ComponentFlags.getServiceInfoFlags() | PackageManager.GET_META_DATA;
                BaseBundle metaData =
                        context.getPackageManager()
                                .getServiceInfo(
                                        new ComponentName(context, LocalesMetadataService.class), flags)
                                .metaData;
                sAutoStoreLocales = metaData != null && metaData.getBoolean("autoStoreLocales");
            } catch (PackageManager.NameNotFoundException e) {
                sAutoStoreLocales = false;
            }
        }
        return sAutoStoreLocales;
    }

    /**
     * Removes a {@link AppDelegate} from the active delegates, together with any
     * delegates that have already been collected.
     *
     * @param toRemove the delegate to remove
     */
    public static void removeActiveDelegate(AppDelegate toRemove) {
        // The same locked pass also drops references whose delegate was already collected, so the
        // set does not keep dead entries.
        synchronized (sActiveDelegatesLock) {
            Iterator<WeakReference<AppDelegate>> i =
                    sActiveDelegates.iterator();
            while (i.hasNext()) {
                AppDelegate delegate = i.next().get();
                if (delegate == toRemove || delegate == null) {
                    i.remove();
                }
            }
        }
    }

    /**
     * @param featureId The desired features, defined as constants by Window.
     * @return Returns true if the feature was enabled.
     */
    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(View v);

    public abstract void onDestroy();

    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void setWindowTitle(CharSequence title);

    public abstract void setLocalNightMode(int mode);

    public abstract void installViewFactory();
}
