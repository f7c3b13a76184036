// Stand-in for Google sign-in's OptionalPendingResultImpl (as the code names it): takes its
// result from the wrapped pending result.
package app.apiinternal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class GoogleSignInPending extends BasePendingResult {
    public GoogleSignInPending(BasePendingResult inner) {
        inner.y(status -> C(inner.await()));
    }

    public void addStatusListener(StatusListener listener) {
        y(listener);
    }
}
