// Stand-in for AndroidX Fragment, on the Android framework.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;


public class Fragment {
    public Bundle mArguments;
    /** The manager that holds this fragment. */
    public FragmentManager mFragmentManager;
    /** The parent fragment, for a child. */
    public Fragment mParentFragment;
    /** The host activity's fragment host. */
    public FragmentController mHost;
    /** The view made by onCreateView. */
    public View mView;
    /** Set by every base lifecycle call; has an options menu. */
    public boolean mCalled, mHasMenu;
    boolean hidden;
    int containerId;
    String tag;
    Fragment target;
    FragmentManager childManager;

    /**
     * The library's fragment manager throws SuperNotCalledException when an override skips these
     * super calls; nothing in this stub reads mCalled.
     */
    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void setTargetFragment(Fragment fragment) {
        target = fragment;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public Fragment getParentFragment() {
        return mParentFragment;
    }

    public FragmentActivity getActivity() {
        return mHost == null ? null : mHost.mActivity;
    }

    public Context getContext() {
        return getActivity();
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    /**
     * The library throws IllegalStateException when the fragment has no host yet; this stub makes
     * a child manager anyway, with a null host.
     */
    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(mHost, this);
            // A child manager made while this fragment is started or resumed starts there too.
            childManager.state = mFragmentManager != null && mFragmentManager.added.contains(this) ? mFragmentManager.state : 0;
        }
        return childManager;
    }

    public boolean isAdded() {
        return mHost != null && mFragmentManager != null && mFragmentManager.added.contains(this);
    }

    public boolean isHidden() {
        return hidden;
    }
}
