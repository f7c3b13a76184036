/*
 * A runnable that expires one key of an ExpiringKeyTracker: if the key is still pending, it moves
 * to the expired set and the tracker is notified.
 */
package app.ui;

import app.common.ExpiringKeyTracker;

public final class PendingMoveRunnable implements Runnable {
    public final ExpiringKeyTracker owner;
    public final long key;

    public PendingMoveRunnable(ExpiringKeyTracker owner, long key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        ExpiringKeyTracker owner = this.owner;
        // Moves the key from the pending set to the expired set
        if (owner.pendingKeys.contains(key)) {
            owner.pendingKeys.remove(key);
            owner.expiredKeys.add(key);
            // Skipped when the key is no longer pending, so a run after the key has been removed
            // changes nothing.
            owner.onKeysChanged();
        }
    }
}
