package app.common;

import java.util.Set;

/** Keys waiting for an answer, and those whose wait ran out; told when a key moves over. */
public abstract class ExpiringKeyTracker {
    public Set pendingKeys;
    public Set expiredKeys;

    public abstract void onKeysChanged();
}
