// Stand-in for AndroidX FragmentTransaction.
package androidx.fragment.app;

/**
 * Lacks the library's add, hide and addToBackStack methods.
 */
public abstract class FragmentTransaction {
    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();
}
