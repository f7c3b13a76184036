// Stand-in for Play services' TaskApiCall.Builder (also app.calls.TaskOptions in the code): the
// remote call and its method key.
package app.calls;

import app.api.ApiClient;

public final class CallBuilder {
    /** What a call does on the client; its answer is the task's result. */
    public interface RemoteCall {
        Object run(ApiClient client) throws Exception;
    }

    public RemoteCall call;
    public int methodKey;

    public static CallBuilder create() {
        return new CallBuilder();
    }

    public CallBuilder build() {
        if (call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
