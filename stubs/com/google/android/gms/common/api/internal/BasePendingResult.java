// Stand-in for Play services' BasePendingResult (as the code names it): C sets the result, y adds a
// status listener; a queued call computes its result in execute().
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;

public class BasePendingResult {
    public interface StatusListener {
        void onComplete(Status status);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    private ApiResult result;

    /** Runs the call once it is dequeued; results set at once need nothing here. */
    public void execute() {
    }

    public final void C(ApiResult result) {
        this.result = result;
        for (StatusListener listener : new ArrayList<>(listeners)) {
            listener.onComplete(result.getStatus());
        }
        listeners.clear();
    }

    public final void y(StatusListener listener) {
        if (result != null) {
            listener.onComplete(result.getStatus());
        } else {
            listeners.add(listener);
        }
    }

    public final ApiResult await() {
        return result;
    }
}
