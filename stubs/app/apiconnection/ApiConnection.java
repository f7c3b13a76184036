// Stand-in for the connection behind a Play services GoogleApi (also app.apiinternal.ApiConnection
// in the code): its dispatcher runs each queued call at once.
package app.apiconnection;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiConnection {
    public final ApiConnection dispatcher = this;

    /** kind 0 reads, 1 writes. */
    public void enqueue(int kind, BasePendingResult call) {
        call.execute();
    }
}
