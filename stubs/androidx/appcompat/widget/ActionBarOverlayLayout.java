// Stand-in for AndroidX AppCompat ActionBarOverlayLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only a FrameLayout, without AppCompat's action-bar overlay handling.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
