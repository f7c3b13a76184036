// Stand-in for RxJava's DisposableHelper (as the code names it).
package helpers;

import app.telemetry.ActionBarController;

import disposables.Disposable;

public final class DisposableHelper {
    /** True when next may be set: current must still be unset. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            ActionBarController.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            ActionBarController.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
