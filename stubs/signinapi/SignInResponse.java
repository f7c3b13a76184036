// Stand-in for Play services' sign-in response (as the code names it).
package signinapi;

import com.google.android.gms.common.api.Status;

public final class SignInResponse {
    public final Status status;

    public SignInResponse(Status status) {
        this.status = status;
    }
}
