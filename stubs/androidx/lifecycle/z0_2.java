// Stand-in for AndroidX ViewModelStoreOwner (as the code names it).
package androidx.lifecycle;

public interface z0_2 {
    /** getViewModelStore */
    y0_2 h();
}
