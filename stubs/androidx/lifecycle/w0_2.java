// Stand-in for AndroidX ViewModelProvider.NewInstanceFactory (as the code names it).
package androidx.lifecycle;

public final class w0_2 {
    /** VIEW_MODEL_KEY */
    public static final Object b = new Object();
}
