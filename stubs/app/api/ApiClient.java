// Stand-in for Play services' GoogleApi (also app.apiclient.ApiClient in the code): a client of one
// API; submit (also doCall) runs a call at once and hands back its task.
package app.api;

import android.app.Activity;
import android.content.Context;

import app.apiconnection.ApiConnection;
import app.calls.CallBuilder;
import app.tasks.PendingTask;
import app.tasks.TaskSource;

public class ApiClient {
    public final Context context;
    public final Activity activity;
    public final ApiDescriptor api;
    public final ApiOptions options;
    public final ApiConnection connection = new ApiConnection();

    public ApiClient(Context context, Activity activity, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
    }

    /** kind 0 reads, 1 writes; both run at once here. */
    public PendingTask submit(int kind, CallBuilder call) {
        TaskSource source = new TaskSource();
        try {
            source.setResult(call.call.run(this));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.task;
    }

    public PendingTask doCall(int kind, CallBuilder call) {
        return submit(kind, call);
    }
}
