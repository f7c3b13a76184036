// Stand-in for RxJava's Observable (as the code names it).
package androidx.fragment.app;

import reactive.Observer;

public abstract class a0_2 {
    /** subscribe */
    public final void v(Observer observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        w(observer);
    }

    /** subscribeActual */
    public abstract void w(Observer observer);
}
