// Stand-in for the FragmentManager's menu provider (as the code names it).
package androidx.fragment.app;

public final class g0_2 {
    public final FragmentManager a;

    public g0_2(FragmentManager manager) {
        this.a = manager;
    }
}
