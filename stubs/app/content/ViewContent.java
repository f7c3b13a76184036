// Stand-in for AndroidX ViewCompat.performReceiveContent (as the code names it): returns what the
// view did not consume, null when it took everything.
package app.content;

import android.view.ContentInfo;
import android.view.View;

public final class ViewContent {
    public static Object setContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
