/*
 * Interface with a single method that is handed a ConfigUpdate as its result.
 */
package app.config;

import app.remote.ConfigUpdate;

public interface ResultCallback {
    void onResult(ConfigUpdate configUpdate);
}
