// Stand-in for AndroidX FragmentManager, on the Android framework:
// adds, replaces and removes fragments in container views and moves them through their lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;

public class FragmentManager {
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    static final int CREATED = 1, STARTED = 2, RESUMED = 3;

    public ArrayList<OnBackStackChangedListener> mBackStackChangeListeners;
    final FragmentController host;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    final ArrayList<BackStackRecord> pending = new ArrayList<>();
    final ArrayList<Object[]> restoring = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    int state;
    boolean destroyed;
    private final Runnable executor = () -> execPendingActions(true);

    public FragmentManager(FragmentController host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /** Runs the pending transactions; true if there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        handler.removeCallbacks(executor);
        boolean ran = false;
        while (!pending.isEmpty() && !destroyed) {
            BackStackRecord record = pending.remove(0);
            record.run(false);
            ran = true;
            if (record.mAddToBackStack) {
                backStack.add(record);
                backStackChanged();
            }
        }
        return ran;
    }

    /** Nothing is postponed here. */
    public void forcePostponedTransactions() {
    }

    /** The fragment shown in that container, or whose view has that id. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f.containerId == id || (f.mView != null && f.mView.getId() == id)) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    /**
     * A new factory comes back on every call, and there is no setter; the library returns the
     * factory it was given, or else one shared default.
     */
    public FragmentFactory getFragmentFactory() {
        return new FragmentFactory();
    }

    /** Undoes the last back-stack transaction. */
    public boolean popBackStackImmediate(int id, int flags) {
        // Both arguments are ignored, and the last back-stack entry is always the one undone; the
        // library's popBackStackImmediate(int, int) throws IllegalArgumentException for a negative
        // id, such as the -1 that onBackPressed passes.
        execPendingActions(true);
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).run(true);
        backStackChanged();
        return true;
    }

    int getBackStackEntryCount() {
        return backStack.size();
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        handler.removeCallbacks(executor);
        handler.post(executor);
    }

    private void backStackChanged() {
        if (mBackStackChangeListeners != null) {
            for (OnBackStackChangedListener listener : new ArrayList<>(mBackStackChangeListeners)) {
                listener.onBackStackChanged();
            }
        }
    }

    void add(Fragment f, int containerId, String tag, Bundle savedState) {
        f.containerId = containerId;
        if (tag != null) {
            f.tag = tag;
        }
        f.mFragmentManager = this;
        f.mParentFragment = parent;
        f.mHost = host;
        added.add(f);
        f.onAttach(host.mActivity);
        f.onCreate(savedState);
        ViewGroup container = containerId == 0 ? null : (ViewGroup) findContainer(containerId);
        View view = f.onCreateView(LayoutInflater.from(host.mActivity), container, savedState);
        f.mView = view;
        if (view != null && container != null) {
            container.addView(view);
        }
        f.onViewStateRestored(savedState);
        if (f.childManager != null) {
            // The children it committed while being created come in once its view is there.
            f.childManager.execPendingActions(true);
        }
        if (state >= STARTED) {
            start(f);
        }
        if (state >= RESUMED) {
            f.onResume();
            if (f.childManager != null) {
                f.childManager.moveTo(RESUMED);
            }
        }
    }

    void remove(Fragment f) {
        if (!added.remove(f)) {
            return;
        }
        if (state >= RESUMED) {
            if (f.childManager != null) {
                f.childManager.moveTo(STARTED);
            }
            f.onPause();
        }
        if (state >= STARTED) {
            if (f.childManager != null) {
                f.childManager.moveTo(CREATED);
            }
            f.onStop();
        }
        if (f.childManager != null) {
            f.childManager.destroy();
        }
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        }
        f.mView = null;
        f.mFragmentManager = null;
        f.mHost = null;
        f.mParentFragment = null;
        f.childManager = null;
    }

    private View findContainer(int id) {
        View root = parent != null ? parent.mView : host.mActivity.getWindow().getDecorView();
        View container = root == null ? null : root.findViewById(id);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return container;
    }

    private void start(Fragment f) {
        f.onStart();
        if (f.childManager != null) {
            f.childManager.moveTo(STARTED);
        }
    }

    /** Follows the host's lifecycle: CREATED, STARTED or RESUMED. */
    void moveTo(int newState) {
        int old = state;
        state = newState;
        ArrayList<Fragment> list = new ArrayList<>(added);
        if (newState > old) {
            for (Fragment f : list) {
                if (old < STARTED && newState >= STARTED) {
                    start(f);
                }
                if (newState >= RESUMED) {
                    f.onResume();
                    if (f.childManager != null) {
                        f.childManager.moveTo(RESUMED);
                    }
                }
            }
            execPendingActions(true);
        } else {
            for (Fragment f : list) {
                if (old >= RESUMED && newState < RESUMED) {
                    if (f.childManager != null) {
                        f.childManager.moveTo(STARTED);
                    }
                    f.onPause();
                }
                if (old >= STARTED && newState < STARTED) {
                    if (f.childManager != null) {
                        f.childManager.moveTo(CREATED);
                    }
                    f.onStop();
                }
            }
        }
    }

    void destroy() {
        moveTo(CREATED);
        for (Fragment f : new ArrayList<>(added)) {
            remove(f);
        }
        destroyed = true;
        handler.removeCallbacks(executor);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(added)) {
            if ((f.mHasMenu && !f.hidden && f.onOptionsItemSelected(item))
                    || (f.childManager != null && f.childManager.dispatchOptionsItemSelected(item))) {
                return true;
            }
        }
        return false;
    }

    void dispatchPrepareOptionsMenu(Menu menu) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.mHasMenu && !f.hidden) {
                f.onPrepareOptionsMenu(menu);
            }
            if (f.childManager != null) {
                f.childManager.dispatchPrepareOptionsMenu(menu);
            }
        }
    }

    /** Saves the shown fragments: class, container, tag, arguments and their own saved state. */
    Bundle saveState() {
        // Unlike the library, the back stack and the pending transactions are not saved, so after
        // recreate() the fragments come back but a back press has nothing to pop.
        Bundle out = new Bundle();
        ArrayList<Bundle> list = new ArrayList<>();
        for (Fragment f : added) {
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putInt("container", f.containerId);
            b.putString("tag", f.tag);
            b.putBundle("args", f.mArguments);
            Bundle own = new Bundle();
            f.onSaveInstanceState(own);
            b.putBundle("state", own);
            list.add(b);
        }
        out.putParcelableArrayList("fragments", list);
        return out;
    }

    /** Makes the saved fragments again; their views follow in finishRestore, once the containers exist. */
    void restoreState(Bundle in) {
        ArrayList<Bundle> list = in.getParcelableArrayList("fragments");
        if (list == null) {
            return;
        }
        for (Bundle b : list) {
            Fragment f = getFragmentFactory().instantiate(null, b.getString("class"));
            f.mArguments = b.getBundle("args");
            f.containerId = b.getInt("container");
            f.tag = b.getString("tag");
            f.mFragmentManager = this;
            f.mHost = host;
            added.add(f);
            restoring.add(new Object[]{f, b.getBundle("state")});
        }
    }

    void finishRestore() {
        for (Object[] r : restoring) {
            Fragment f = (Fragment) r[0];
            added.remove(f);
            add(f, f.containerId, f.tag, (Bundle) r[1]);
        }
        restoring.clear();
    }
}
