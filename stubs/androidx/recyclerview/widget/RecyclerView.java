// Stand-in for AndroidX RecyclerView; only its exception label is used.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    /** exceptionLabel */
    public String y() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
