/*
 * Click listener base class whose subclasses put their action in onDebouncedClick.
 */
package app.cards;

import android.os.SystemClock;
import android.view.View;

/** Ignores clicks that follow the previous one within 750 ms. */
public abstract class DebouncedClickListener implements View.OnClickListener
{
    public long lastClickTime;

    @Override
    public final void onClick(View v)
    {
        final long now = SystemClock.uptimeMillis();
        final long interval = now - lastClickTime;
        // The time is recorded even for ignored clicks, so taps that each come within 750 ms of
        // the last stay ignored however long they continue.
        lastClickTime = now;
        if (interval <= 750)
        {
            return;
        }
        onDebouncedClick();
    }

    public abstract void onDebouncedClick();
}
