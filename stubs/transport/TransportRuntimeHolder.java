// Stand-in for the transport runtime (as the code names it): nothing is sent; each upload asked
// for is kept in memory.
package transport;

import java.util.ArrayList;
import java.util.List;

public final class TransportRuntimeHolder {
    private static final TransportRuntimeHolder instance = new TransportRuntimeHolder();
    public final Uploader uploader = new Uploader();

    public static TransportRuntimeHolder getInstance() {
        return instance;
    }

    public static final class Uploader {
        public final List<TransportTarget> uploads = new ArrayList<>();

        public synchronized void upload(TransportTarget target, int attempt) {
            uploads.add(target);
        }
    }
}
