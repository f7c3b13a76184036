// Stand-in for AndroidX FragmentActivity (the code also names it x_2), on android.app.Activity:
// hosts fragments, is a LifecycleOwner, and keeps its fragments across recreate().
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;


import java.util.ArrayList;

public class FragmentActivity extends Activity implements LifecycleOwner {
    /** The fragment host. */
    public final FragmentController mFragments = new FragmentController(this);
    private final ActivityLifecycle lifecycle = new ActivityLifecycle(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments.getSupportFragmentManager();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        manager.state = FragmentManager.CREATED;
        lifecycle.handle(Lifecycle.Event.ON_CREATE);
        if (savedInstanceState != null && savedInstanceState.getBundle("androidx:fragments") != null) {
            manager.restoreState(savedInstanceState.getBundle("androidx:fragments"));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportFragmentManager().finishRestore();
        getSupportFragmentManager().execPendingActions(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().moveTo(FragmentManager.STARTED);
        lifecycle.handle(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().moveTo(FragmentManager.RESUMED);
        lifecycle.handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handle(Lifecycle.Event.ON_PAUSE);
        getSupportFragmentManager().moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handle(Lifecycle.Event.ON_STOP);
        getSupportFragmentManager().moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handle(Lifecycle.Event.ON_DESTROY);
        getSupportFragmentManager().destroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("androidx:fragments", getSupportFragmentManager().saveState());
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item)
                || getSupportFragmentManager().dispatchOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        getSupportFragmentManager().dispatchPrepareOptionsMenu(menu);
        return show;
    }

    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStackImmediate(-1, 0)) {
            super.onBackPressed();
        }
    }

    /** The activity's lifecycle, told each event as the activity passes it. */
    static final class ActivityLifecycle extends Lifecycle {
        private final LifecycleOwner owner;
        private final ArrayList<Object[]> observers = new ArrayList<>();
        private State state = State.INITIALIZED;

        ActivityLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // An observer added after ON_DESTROY starts at INITIALIZED here and gets no events;
            // AndroidX's LifecycleRegistry starts it at DESTROYED instead.
            Object[] entry = {observer, Lifecycling.lifecycleEventObserver(observer), State.INITIALIZED};
            observers.add(entry);
            catchUp(entry);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.removeIf(entry -> entry[0] == observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void handle(Event event) {
            state = event.getTargetState();
            // Each event goes to the observers in the order they were added; AndroidX's
            // LifecycleRegistry sends downward events, such as ON_PAUSE and ON_STOP, in reverse
            // order.
            for (Object[] entry : new ArrayList<>(observers)) {
                if (observers.contains(entry)) {
                    entry[2] = state;
                    ((LifecycleEventObserver) entry[1]).onStateChanged(owner, event);
                }
            }
        }

        private void catchUp(Object[] entry) {
            while (((State) entry[2]).compareTo(state) < 0 && observers.contains(entry)) {
                Event up = Event.upFrom((State) entry[2]);
                entry[2] = up.getTargetState();
                ((LifecycleEventObserver) entry[1]).onStateChanged(owner, up);
            }
        }
    }
}
