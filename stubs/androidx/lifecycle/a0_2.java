// Stand-in for AndroidX MediatorLiveData (as the code names it): observes its sources while it is active.
package androidx.lifecycle;

import collection.IterableMap;

public class a0_2<T> extends c0_2<T> {
    /** Sources: LiveData to its z_2 source. */
    public final IterableMap m = new IterableMap();

    public a0_2() {
    }

    /** A plain live value made for owner. */
    public a0_2(Object owner) {
    }

    @Override
    protected void onActive() {
        for (Object source : m.values()) {
            ((z_2) source).plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Object source : m.values()) {
            ((z_2) source).unplug();
        }
    }
}
