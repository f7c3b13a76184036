// Stand-in for the AIDL Stub of remote.RemoteObject (as the code names it).
package remote;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteObjectStub {
    public static final String DESCRIPTOR = "remote.RemoteObject";

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return () -> binder;
    }
}
