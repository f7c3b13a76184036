// Stand-in for the User Messaging Platform (consent) SDK: its request queue (as the code names it).
package d2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class m_2 {
    /** The executor requests run on. */
    public final Executor E = new Handler(Looper.getMainLooper())::post;
}
