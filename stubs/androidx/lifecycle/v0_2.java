// Stand-in for AndroidX ViewModel (as the code names it).
package androidx.lifecycle;

public abstract class v0_2 {
    /** onCleared */
    public void a() {
    }
}
