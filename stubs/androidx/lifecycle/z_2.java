// Stand-in for AndroidX MediatorLiveData.Source (as the code names it).
package androidx.lifecycle;

public class z_2 implements d0_2 {
    final LiveData a;
    /** The observer told of each new value. */
    public final d0_2 b;
    int version = -1;

    public z_2(LiveData source, d0_2 observer) {
        a = source;
        b = observer;
    }

    void plug() {
        a.e(this);
    }

    void unplug() {
        a.removeObserver(this);
    }

    @Override
    public void a(Object value) {
        if (version != a.version) {
            version = a.version;
            b.a(value);
        }
    }
}
