package app.services;

import android.app.Activity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An activity's outgoing requests: ids waiting their turn (queuedIds, in order) and ids being
 * sent (activeIds).
 */
public final class PendingRequestQueue {
    public final Activity activity;
    public final Set<Long> queuedIds = new LinkedHashSet<>();
    public final Set<Long> activeIds = new HashSet<>();

    public PendingRequestQueue(Activity activity) {
        this.activity = activity;
    }

    /** Moves the first waiting id, if any, to the ids being sent. */
    public void sendNext() {
        Iterator<Long> waiting = queuedIds.iterator();
        if (waiting.hasNext()) {
            Long id = waiting.next();
            waiting.remove();
            activeIds.add(id);
        }
    }
}
