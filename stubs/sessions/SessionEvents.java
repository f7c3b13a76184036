// Stand-in for Firebase sessions' SessionEvents (as the code names it): the event's JSON text.
package sessions;

import org.json.JSONObject;

public final class SessionEvents {
    public interface JsonEncoder {
        String encode(Object value);
    }

    public static final JsonEncoder SESSION_EVENT_ENCODER = value -> new JSONObject().toString();
}
