// Stand-in for AndroidX LiveData, on the framework's main looper.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class LiveData<T> {
    /** NOT_SET. */
    public static final Object k_3 = new Object();
    /** The value, or NOT_SET. */
    public volatile Object e = k_3;
    /** Observers that are active. */
    public int c;
    int version = -1;
    private final LinkedHashMap<d0_2, Wrapper> observers = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public T getValue() {
        Object value = e;
        return value == k_3 ? null : (T) value;
    }

    /** Observes while owner is at least STARTED; drops the observer when owner is destroyed. */
    public void observe(LifecycleOwner owner, d0_2 observer) {
        // An observer that is already added is silently ignored here even under another owner,
        // where AndroidX throws.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(observer, owner);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    /** observeForever. */
    public void e(d0_2 observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(observer, null);
        observers.put(observer, wrapper);
        wrapper.setActive(true);
    }

    public void removeObserver(d0_2 observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper != null) {
            if (wrapper.owner != null) {
                wrapper.owner.getLifecycle().removeObserver(wrapper);
            }
            wrapper.setActive(false);
        }
    }

    /**
     * Unlike AndroidX, which throws when setValue is called off the main thread, this stub makes
     * no thread check.
     */
    protected void setValue(Object value) {
        version++;
        e = value;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) {
            wrapper.deliver();
        }
    }

    protected void postValue(Object value) {
        // Each call here queues its own setValue, so every posted value is delivered. AndroidX
        // keeps only the last value posted before its pending runnable runs.
        MAIN.post(() -> setValue(value));
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private final class Wrapper implements LifecycleEventObserver {
        final d0_2 observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion = -1;

        Wrapper(d0_2 observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        }

        void setActive(boolean now) {
            if (now == active) {
                return;
            }
            active = now;
            c += now ? 1 : -1;
            if (now && c == 1) {
                onActive();
            } else if (!now && c == 0) {
                onInactive();
            }
            if (now) {
                deliver();
            }
        }

        void deliver() {
            if (active && lastVersion < version) {
                lastVersion = version;
                observer.a(e);
            }
        }
    }
}
