// Stand-in for AndroidX Core's ViewPropertyAnimatorListenerAdapter, the base of app.bridge.ViewHideTask.
package androidx.core.view;

import android.view.View;

public class ViewPropertyAnimatorListenerAdapter {
    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
