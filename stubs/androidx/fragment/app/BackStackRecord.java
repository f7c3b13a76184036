// Stand-in for AndroidX BackStackRecord: one fragment transaction.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    public boolean mAllowAddToBackStack = true, mAddToBackStack;
    public String mName;
    final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Unlike the library, which throws IllegalArgumentException for a zero containerViewId, this
     * stub takes any container id here.
     */
    @Override
    public BackStackRecord replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Object[]{Boolean.TRUE, fragment, containerViewId, tag, null});
        return this;
    }

    @Override
    public BackStackRecord remove(Fragment fragment) {
        ops.add(new Object[]{Boolean.FALSE, fragment, 0, null, null});
        return this;
    }

    /**
     * allowStateLoss is ignored, so commit and commitAllowingStateLoss do the same thing; the
     * library's commit throws once the host has saved its state.
     */
    int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        return mAddToBackStack ? manager.getBackStackEntryCount() : -1;
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    /** Runs the operations, or undoes them when popping the back stack. */
    void run(boolean undo) {
        if (!undo) {
            for (Object[] op : ops) {
                Fragment f = (Fragment) op[1];
                if ((Boolean) op[0]) {
                    int container = (Integer) op[2];
                    ArrayList<Fragment> replaced = new ArrayList<>();
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old.containerId == container && old != f) {
                            manager.remove(old);
                            replaced.add(old);
                        }
                    }
                    op[4] = replaced;
                    if (!manager.added.contains(f)) {
                        manager.add(f, container, (String) op[3], null);
                    }
                } else {
                    op[2] = f.containerId;
                    manager.remove(f);
                }
            }
        } else {
            for (int k = ops.size() - 1; k >= 0; k--) {
                Object[] op = ops.get(k);
                Fragment f = (Fragment) op[1];
                if ((Boolean) op[0]) {
                    manager.remove(f);
                    for (Object old : (ArrayList<?>) op[4]) {
                        manager.add((Fragment) old, (Integer) op[2], null, null);
                    }
                } else {
                    manager.add(f, (Integer) op[2], null, null);
                }
            }
        }
    }
}
