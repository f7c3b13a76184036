package layout;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays a title out again in its band of the given height: the new margins, and text that fills
 * half the band left between them.
 */
public final class MarginRunnable implements Runnable {
    public final TextView view;
    public final LinearLayout.LayoutParams params;
    public final int height;
    public final int kind;

    public MarginRunnable(TextView view, LinearLayout.LayoutParams params, int height, int kind) {
        this.view = view;
        this.params = params;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height - params.topMargin - params.bottomMargin) * 0.5f);
        view.setLayoutParams(params);
    }
}
