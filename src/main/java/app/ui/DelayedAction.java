/*
 * Holds an ad host and an action together in final fields, with no behavior.
 */
package app.ui;

import ads.AdHost;

public final class DelayedAction {
    public final AdHost target;
    public final Runnable action;

    public DelayedAction(AdHost target, Runnable action) {
        this.target = target;
        this.action = action;
    }
}
