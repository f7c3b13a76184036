package app.ui;

import app.common.ExpiringKeyTracker;

import java.util.Set;

/**
 * Expires one key; if the key is no longer pending it does nothing, so a repeat run never calls
 * onKeysChanged again.
 */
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
        if (((Set) owner.pendingKeys).contains(key)) {
            ((Set) owner.pendingKeys).remove(key);
            ((Set) owner.expiredKeys).add(key);
            owner.onKeysChanged();
        }
    }
}
