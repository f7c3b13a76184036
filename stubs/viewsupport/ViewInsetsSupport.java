// Stand-in for AndroidX ViewCompat's insets helper (as the code names it).
package viewsupport;

import android.view.View;

public final class ViewInsetsSupport {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
