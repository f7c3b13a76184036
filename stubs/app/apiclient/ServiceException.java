// Stand-in for Play services' ApiException (as the code names it): a failed call's status.
package app.apiclient;

import com.google.android.gms.common.api.Status;

public final class ServiceException extends Exception {
    public final Status status;

    public ServiceException(Status status) {
        super(status.B + ": " + status.C);
        this.status = status;
    }
}
