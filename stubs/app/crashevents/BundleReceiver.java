// Stand-in for Crashlytics' analytics event receiver (as the code names it).
package app.crashevents;

import android.os.Bundle;

public interface BundleReceiver {
    void receive(Bundle bundle);
}
