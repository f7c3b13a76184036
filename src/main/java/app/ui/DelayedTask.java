package app.ui;

import app.bridge.TaskRunnable;

import host.AdHost;

/**
 * The action field is typed Runnable, but only a TaskRunnable is accepted.
 */
public final class DelayedTask {
    public final AdHost target;
    public final Runnable action;

    public DelayedTask(AdHost target, TaskRunnable action) {
        this.target = target;
        this.action = action;
    }
}
