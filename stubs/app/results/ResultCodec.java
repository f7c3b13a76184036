// Stand-in for Play services' PendingResultUtil.ResultConverter (as the code names it).
package app.results;

import app.api.ApiResult;

public interface ResultCodec {
    Object convert(ApiResult result);
}
