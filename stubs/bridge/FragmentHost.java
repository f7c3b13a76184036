// Stand-in for AndroidX FragmentController (as the code names it): the activity's fragment host.
package bridge;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentHost {
    /** The host activity. */
    public final FragmentActivity mActivity;
    final FragmentManager manager;

    public FragmentHost(FragmentActivity activity) {
        mActivity = activity;
        manager = new FragmentManager(this, null);
    }

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
