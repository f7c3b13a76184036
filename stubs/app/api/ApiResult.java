// Stand-in for Play services' Result (as the code names it).
package app.api;

import com.google.android.gms.common.api.Status;

public interface ApiResult {
    Status getStatus();
}
