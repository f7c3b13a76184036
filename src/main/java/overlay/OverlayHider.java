package overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.briteren.android.fivehundred.R;

/**
 * The main menu's loading overlay while signing in: shown a moment after the menu is hidden,
 * and taken away, with the menu shown again, once sign-in has answered.
 */
public final class OverlayHider {
    public final Object activity;
    public final Object handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask;
    public boolean dismissed;

    public OverlayHider(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        pendingTask = null;
        ((Activity) activity).findViewById(R.id.loading_overlay).setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (pendingTask != null) {
            ((Handler) handler).removeCallbacks(pendingTask);
            pendingTask = null;
        }
        dismissed = true;
        ((Activity) activity).findViewById(R.id.main).setVisibility(View.VISIBLE);
        ((Activity) activity).findViewById(R.id.loading_overlay).setVisibility(View.GONE);
    }
}
