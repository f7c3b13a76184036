/*
 * Signs the user out and caches, in a static field, which sign-in path the device supports.
 * signOut clears the stored state, then either completes at once with a status result or enqueues
 * a sign-out call, and bridges the pending result into a task that it returns. f() works out the
 * path on its first call from Play services availability and the fallback module, and later calls
 * reuse that cached value.
 */
package app.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.signinstore.SignOutCall;
import app.signinhub.SignInIntents;

import app.availability.ApiAvailability;

import app.api.ApiOptions;
import app.api.ApiSettings;
import app.api.ApiClient;

import app.apiconnection.StatusResult;
import app.apiconnection.ApiConnection;

import app.tasks.TaskSource;
import app.tasks.PendingTask;

import app.api.ApiDescriptor;

/**
 * The API class for interacting with the Google Sign-in API.
 */
public final class GoogleSignInClient extends ApiClient {
    public static final app.support.SharedAdapter k = new app.support.SharedAdapter(null);
    /**
     * State shared by all instances: 1 means not computed yet; f() replaces it with 4, 2 or 3, and
     * later calls return it unchanged.
     */
    public static int l = 1;

    public final PendingTask signOut() {
        // Only state 3 completes sign-out at once with Status.F; states 2 and 4 enqueue a
        // SignOutCall.
        boolean signInConfiguration = f() == 3;
        Object[] args = new Object[0];
        SignInIntents.LOGGER.b("Signing out", args);
        // Stored sign-in state is cleared first, before either branch runs.
        SignInIntents.clearStoredState(this.context);
        ApiConnection apiConnection = this.connection;
        BasePendingResult result;
        if (signInConfiguration) {
            Status status = Status.F;
            result = new StatusResult(apiConnection, 0);
            result.C(status);
        } else {
            SignOutCall call = new SignOutCall(apiConnection, 0);
            apiConnection.dispatcher.enqueue(1, call);
            result = call;
        }
        app.support.SharedAdapter converter = new app.support.SharedAdapter(10);
        TaskSource taskSource = new TaskSource();
        // TaskBridge receives the result, the task source and the converter; the caller gets the
        // source's task.
        result.y(new app.taskbridge.TaskBridge(result, taskSource, converter));
        return taskSource.task;
    }

    public final synchronized int f() {
        int state = l;
        if (state == 1) {
            Context context = this.context;
            ApiAvailability googleApiAvailability = ApiAvailability.INSTANCE;
            int availability = googleApiAvailability.checkAvailability(context, 12451000);
            // A result of 0 from the availability check gives state 4.
            if (availability == 0) {
                l = 4;
                state = 4;
                return state;
            }

            Intent intent = googleApiAvailability.getResolutionIntent(context, null, availability);
            // State 2 when a resolution intent exists or the fallback module's local version is 0;
            // otherwise state 3.
            if (intent != null || app.modules.ModuleVersions.queryLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                l = 2;
                state = 2;
                return state;
            }

            l = 3;
            state = 3;
        }
        return state;
    }

    public GoogleSignInClient(Context context, Activity activity, ApiDescriptor GoogleUtil, ApiOptions options, ApiSettings settings) {
        super(context, activity, GoogleUtil, options, settings);
    }
}
