// Stand-in for AndroidX LiveData's Observer (as the code names it).
package androidx.lifecycle;

public interface d0_2 {
    /** onChanged. */
    void a(Object value);
}
