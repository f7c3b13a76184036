/*
 * Interface with a single method that receives an ErrorInfo when an error is reported.
 */
package app.config;

import app.errors.ErrorInfo;

public interface ErrorCallback {
    void onError(ErrorInfo error);
}
