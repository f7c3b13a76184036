// Stand-in for AndroidX FragmentController: the activity's fragment host.
package androidx.fragment.app;

public class FragmentController {
    /** The host activity. */
    public final FragmentActivity mActivity;
    final FragmentManager manager;

    public FragmentController(FragmentActivity activity) {
        mActivity = activity;
        manager = new FragmentManager(this, null);
    }

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
