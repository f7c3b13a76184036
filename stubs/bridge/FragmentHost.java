// Stand-in for AndroidX FragmentController (also named compat.FragmentHost): the activity's fragment host.
package bridge;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentHost {
    /** The host activity. */
    public final FragmentActivity F;
    final FragmentManager manager;

    public FragmentHost(FragmentActivity activity) {
        F = activity;
        manager = new FragmentManager(this, null);
    }

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
