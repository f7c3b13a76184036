/*
 * An ActionBarController state whose text form is the constant SUCCESS.
 */
package app.jobs;

import app.telemetry.ActionBarController;

/**
 * The operation finished successfully.
 */
public final class Success extends ActionBarController {

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
