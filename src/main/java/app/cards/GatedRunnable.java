/*
 * Wraps a task whose handling is chosen by kind, which is fixed at construction. Kind 0 resets the
 * owner's trick layout and then runs the task. Any other kind runs the task only while the owner's
 * trackedSet holds it.
 */
package app.cards;

import java.util.HashSet;

public final class GatedRunnable implements Runnable {
    public final int kind;
    public final BaseTableLayout owner;
    public final Runnable task;

    public GatedRunnable(BaseTableLayout owner, Runnable task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The reset comes before the task, so the task always runs against the layout
                // after the reset.
                this.owner.resetTrickLayout();
                this.task.run();
                break;
            default:
                // Runs the task only once, and only while the owner still tracks it.
                HashSet set = this.owner.trackedSet;
                if (set.contains(this.task)) {
                    this.task.run();
                    set.remove(this.task);
                }
                break;
        }
    }
}
