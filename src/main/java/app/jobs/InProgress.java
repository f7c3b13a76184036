package app.jobs;

import app.telemetry.ActionBarController;

/**
 * The operation is in progress.
 */
public final class InProgress extends ActionBarController {

    /**
     * A fixed label; the object holds no state.
     */
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
