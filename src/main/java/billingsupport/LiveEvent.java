/*
 * Wraps every observer in a check of one shared pending flag. setValue raises the flag, and the
 * first wrapped observer to run clears it. So each value reaches a single observer once, and a
 * later or re-registered observer skips it.
 */
package billingsupport;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;

/** A live value whose every new value reaches one observer once. */
public final class LiveEvent extends c0_2 {
    private boolean pending;

    @Override
    public void observe(LifecycleOwner owner, d0_2 observer) {
        super.observe(owner, value -> {
            if (pending) {
                pending = false;
                observer.a(value);
            }
        });
    }

    @Override
    protected void setValue(Object value) {
        // The flag is raised before the base class gets the value, so observers called from within
        // that call find it set.
        pending = true;
        super.setValue(value);
    }
}
