/*
 * A failed-operation state that keeps its Throwable; toString prints FAILURE with the cause's
 * message in parentheses.
 */
package app.jobs;

import app.telemetry.ActionBarController;

/**
 * The operation failed.
 */
public final class Failure extends ActionBarController {

    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return String.format("FAILURE (%s)", cause.getMessage());
    }
}
