// Stand-in for a Play services AIDL interface (as the code names it).
package remote;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
