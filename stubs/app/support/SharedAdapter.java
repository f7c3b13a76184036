// Stand-in for Play services' result converters (as the code names them): with no kind, a sign-in
// result gives its account; kind 10 (sign-out) gives nothing.
package app.support;

import app.api.ApiResult;
import app.results.ResultCodec;
import app.signin.SignInResult;

public final class SharedAdapter implements ResultCodec {
    public final Integer kind;

    public SharedAdapter(Integer kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(ApiResult result) {
        return kind == null ? ((SignInResult) result).account : null;
    }

    // Library: also the mobile ads SDK's launcher of an ad's own intent; ads are not rebuilt, so
    // nothing is launched.
    public static boolean launch(android.content.Context context, app.adlaunch.LaunchInfo info,
            Object overlayListener, app.adlaunch.LaunchListener listener) {
        return false;
    }
}
