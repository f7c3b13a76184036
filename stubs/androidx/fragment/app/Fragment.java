// Stand-in for AndroidX Fragment (the code also names it u_2), on the Android framework.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import bridge.FragmentHost;

public class Fragment {
    /** Arguments. */
    public Bundle G;
    /** The manager that holds this fragment. */
    public FragmentManager S;
    /** The parent fragment, for a child. */
    public Fragment V;
    /** The host activity's fragment host. */
    public FragmentHost T;
    /** The view made by onCreateView. */
    public View g0;
    /** Set by every base lifecycle call; has an options menu. */
    public boolean e0, c0;
    boolean hidden;
    int containerId;
    String tag;
    Fragment target;
    FragmentManager childManager;

    public void onAttach(Context context) {
        e0 = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        e0 = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        e0 = true;
    }

    public void onStart() {
        e0 = true;
    }

    public void onResume() {
        e0 = true;
    }

    public void onPause() {
        e0 = true;
    }

    public void onStop() {
        e0 = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public Bundle getArguments() {
        return G;
    }

    public void setArguments(Bundle args) {
        G = args;
    }

    public void setTargetFragment(Fragment fragment) {
        target = fragment;
    }

    public FragmentManager getFragmentManager() {
        return S;
    }

    public FragmentManager getParentFragmentManager() {
        if (S == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return S;
    }

    public Fragment getParentFragment() {
        return V;
    }

    public FragmentActivity getActivity() {
        return T == null ? null : T.F;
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

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(T, this);
            // A child manager made while this fragment is started or resumed starts there too.
            childManager.state = S != null && S.added.contains(this) ? S.state : 0;
        }
        return childManager;
    }

    public boolean isAdded() {
        return T != null && S != null && S.added.contains(this);
    }

    public boolean isHidden() {
        return hidden;
    }
}
