// Stand-in for AndroidX AppCompat AppLocalesMetadataHolderService (as the code names it).
package app.bridge;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class LocalesMetadataService extends Service {
    public static int initMarker;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
