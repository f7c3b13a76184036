/*
 * Implements many unrelated factory, provider and callback interfaces in one class, where the int
 * field kind picks what several methods return: create, select and get each switch on it, and the
 * log methods treat it as a level threshold. The static getInstance lazily makes one shared
 * instance with kind 3. The class also holds static helpers that build a settings object from
 * fixed defaults, shorten an id into a work tag, open an ad overlay by a direct launch or through
 * an AdActivity intent, and look up the session generator in the app container.
 */
package app.jobs;

import app.adsupport.ValueProvider;
import app.adutil.ActivityStarter;
import app.telemetry.ActionBarController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.v90;
import com.google.android.gms.internal.play_billing.c3_2;

import java.util.Objects;

import org.json.JSONObject;

public final class SwitchableProvider implements ViewModelProvider.Factory, app.transport.ValueFactory, app.mapping.ResultMapper, app.modules.VersionSource, app.modules.SelectionPolicy, ValueProvider, app.tasks.TaskContinuation, app.crashlog.LogStore, app.crashevents.BundleReceiver, app.settings.SettingsParser {
    public static SwitchableProvider instance;
    public static SwitchableProvider alternateInstance;

    /**
     * Chooses behavior: 0 makes create return a FragmentManagerViewModel, 12 and 13 pick the
     * select rules, 2 and 3 pick values in get, and the log methods compare it against a minimum
     * level.
     */
    public int kind;

    /**
     * Default kind 9 matches no case, so every switch takes its default branch.
     */
    public SwitchableProvider() {
        this.kind = 9;
    }

    public SwitchableProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is ignored; kind is always 24.
     */
    public SwitchableProvider(Object ignored) {
        this(24);
    }

    /**
     * Only kind 1 is kept and any other value becomes 0; for example (5, x) gives kind 0, which
     * makes create return a FragmentManagerViewModel.
     */
    public SwitchableProvider(int kind, int ignored) {
        this(kind == 1 ? 1 : 0);
    }

    @Override
    public app.settings.SettingsData parseSettings(app.support.SharedAdapter jsonHelper, JSONObject jsonObject) {
        return canBeCloned(jsonHelper);
    }

    /**
     * Ignores any JSON and returns fixed defaults: an expiry one hour (3600000 ms) after now,
     * session limits 8 and 4, feature flags true/false/false, and the values 10.0, 1.2 and 60.
     */
    public static app.settings.SettingsData canBeCloned(app.support.SharedAdapter jsonHelper) {
        app.session.SessionLimits retryPolicy = new app.session.SessionLimits(8, 4);
        app.features.FeatureFlags remoteFetchClient = new app.features.FeatureFlags(true, false, false);
        // Throws NullPointerException here when jsonHelper is null.
        jsonHelper.getClass();
        return new app.settings.SettingsData(System.currentTimeMillis() + 3600000, retryPolicy, remoteFetchClient, 10.0d, 1.2d, 60);
    }

    @Override
    public void write(long startTimeMilli, String methodText) {
    }

    /**
     * Lazily creates one shared instance with kind 3, so its get returns StoreConfig.DEFAULT; the
     * class monitor guards the null check and the assignment together.
     */
    public static synchronized SwitchableProvider getInstance() {
        SwitchableProvider switchableProvider;
        synchronized (SwitchableProvider.class) {
            if (instance == null) {
                instance = new SwitchableProvider(3);
            }
            switchableProvider = instance;
        }
        return switchableProvider;
    }

    @Override
    public String readText() {
        return null;
    }

    @Override
    public byte[] readBytes() {
        return null;
    }

    /**
     * The log methods compare their level against kind: debug acts at kind 3 or less, info at 4,
     * warning at 5 and error at 6, and each needs at least one throwable.
     */
    public void logDebug(Throwable... throwableArr) {
        if (this.kind <= 3 && throwableArr.length >= 1) {
            Throwable throwable = throwableArr[0];
        }
    }

    public void logError(Throwable... throwableArr) {
        if (this.kind <= 6 && throwableArr.length >= 1) {
            Throwable throwable = throwableArr[0];
        }
    }

    public void logInfo(Throwable... throwableArr) {
        if (this.kind <= 4 && throwableArr.length >= 1) {
            Throwable throwable = throwableArr[0];
        }
    }

    public void logWarning(Throwable... throwableArr) {
        if (this.kind <= 5 && throwableArr.length >= 1) {
            Throwable throwable = throwableArr[0];
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void delete() {
    }

    /**
     * Kind 0 gives a FragmentManagerViewModel built with true; every other kind gives a new LoaderModel.
     */
    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new FragmentManagerViewModel(true);
            default:
                return new app.loaders.LoaderModel();
        }
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        return app.modules.ModuleVersions.queryLocalVersion(context, moduleId);
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId, boolean enabled) {
        return app.modules.ModuleVersions.queryRemoteVersion(context, moduleId, enabled);
    }

    // preferred: -1 picks the local version, 1 the remote one, 0 neither
    @Override
    public app.modules.Selection select(Context context, String moduleId, app.modules.VersionSource versions) {
        int result = 0;
        switch (this.kind) {
            // Kind 12 asks for the local version first and skips the remote query when local is
            // nonzero, so remoteVersion is left unset; preferred is set only when one of the two
            // is nonzero.
            case 12: {
                app.modules.Selection selection = new app.modules.Selection();
                if ((selection.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
                    selection.preferred = -1;
                } else if ((selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
                    selection.preferred = 1;
                }
                return selection;
            }
            case 13: {
                app.modules.Selection selection = new app.modules.Selection();
                selection.localVersion = versions.getLocalVersion(context, moduleId);
                int remote = versions.getRemoteVersion(context, moduleId, true);
                selection.remoteVersion = remote;
                int local = selection.localVersion;
                // A missing local version (0) compares as 0, so a positive remote wins; when both
                // are 0, preferred stays 0.
                if (local == 0) {
                    if (remote == 0) {
                        selection.preferred = result;
                        return selection;
                    }
                } else {
                    result = local;
                }
                // Ties go to local: local 5 with remote 5 gives -1, and local 2 with remote 7
                // gives 1.
                if (result >= remote) {
                    result = -1;
                } else {
                    result = 1;
                }
                selection.preferred = result;
                return selection;
            }
            default: {
                app.modules.Selection selection = new app.modules.Selection();
                selection.localVersion = versions.getLocalVersion(context, moduleId);
                int remote = versions.getRemoteVersion(context, moduleId, true);
                selection.remoteVersion = remote;
                int local = selection.localVersion;
                if (local == 0) {
                    if (remote == 0) {
                        selection.preferred = result;
                        return selection;
                    }
                } else {
                    result = local;
                }
                // Unlike kind 13, ties go to remote: local 5 with remote 5 gives 1, and local 7
                // with remote 3 gives -1.
                if (remote >= result) {
                    result = 1;
                } else {
                    result = -1;
                }
                selection.preferred = result;
                return selection;
            }
        }
    }

    /**
     * Builds "WM-" plus at most the first 20 characters of id, which is why the capacity is 23; a
     * 36-character UUID keeps 20 characters, and an empty id gives just "WM-".
     */
    public static String workTag(String id) {
        int length = id.length();
        StringBuilder buildId = new StringBuilder(23);
        buildId.append("WM-");
        if (length >= 20) {
            buildId.append(id.substring(0, 20));
        } else {
            buildId.append(id);
        }

        return buildId.toString();
    }

    /**
     * Opens an ad overlay in one of two ways: a direct launch when L is 4 and D is null, or an
     * intent for AdActivity in every other case.
     */
    public static final void showOverlay(Context context, AdOverlayInfoParcel parcel, boolean callOnOverlayOpened) {
        if (parcel.L == 4 && parcel.D == null) {
            // Before the launch, the click listener and the tracker are notified when each is
            // present.
            app.adclient.ClickListener clickListener = parcel.C;
            if (clickListener != null) {
                clickListener.onClick();
            }
            v90 tracker = parcel.V;
            if (tracker != null) {
                tracker.y();
            }
            Activity activity = parcel.E.g();
            app.adlaunch.LaunchInfo launchInfo = parcel.B;
            // The activity is used only when the launch info asks for it and an activity exists;
            // otherwise the given context is used.
            Context launchContext = launchInfo != null && launchInfo.preferActivityContext && activity != null ? activity : context;
            app.support.SharedAdapter adapter = app.adruntime.AdRuntime.INSTANCE.adapter;
            app.adlaunch.LaunchListener listener = launchInfo != null ? launchInfo.listener : null;
            app.support.SharedAdapter.launch(launchContext, launchInfo, parcel.J, listener);
            return;
        }
        // The parcel goes into a one-entry Bundle stored under the same key as the extra, next to
        // flags for the client jar and for whether to call onOverlayOpened.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.N.E);
        intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ActivityStarter starter = app.adruntime.AdRuntime.INSTANCE.activityStarter;
        ActivityStarter.start(context, intent);
    }

    @Override
    public void receive(Bundle bundle) {
        if (!Log.isLoggable("FirebaseCrashlytics", 3)) {
        }
    }

    public static app.sessions.SessionGenerator getSessionGenerator() {
        // Looks the generator up in the app container; checkNotNull runs on the value with the
        // label as its message before the cast.
        Object firebaseSessionsComponent = app.core.AppContainer.getInstance().get(app.sessions.SessionGenerator.class);
        ActionBarController.checkNotNull(firebaseSessionsComponent, "Firebase.app[SessionGenerator::class.java]");
        return (app.sessions.SessionGenerator) firebaseSessionsComponent;
    }

    @Override
    public final Object provide() {
        // Returns the shared main-thread handler after checkProvided runs on it.
        Handler handler = app.adsupport.MainThread.handler;
        app.adsupport.ProvisionChecks.checkProvided(handler);
        return handler;
    }

    @Override
    public final Object apply(Object obj) {
        // Expects a c3_2 argument; any other type throws ClassCastException.
        return ((c3_2) obj).b();
    }

    @Override
    public final Object get() {
        // Kind 2 returns a fixed string, kind 3 the default store config after a null check, and
        // every other kind a new Clock(0).
        switch (this.kind) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                app.eventstore.StoreConfig module = app.eventstore.StoreConfig.DEFAULT;
                Objects.requireNonNull(module, "Cannot return null from a non-@Nullable @Provides method");
                return module;
            default:
                return new app.clock.Clock(0);
        }
    }

    @Override
    public final Object then(app.tasks.PendingTask task) {
        // Always returns null; the error is read only for unsuccessful tasks.
        if (!task.isSuccessful()) {
            task.getError();
        }
        return null;
    }
}
