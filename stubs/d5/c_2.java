// Stand-in for the User Messaging Platform (consent) SDK: UserMessagingPlatform's app-wide holder (as the code names it).
package d5;

import android.content.Context;

public class c_2 {
    private static c_2 instance;
    /** The consent-information provider. */
    public final Object l = new p0_2();

    public static synchronized c_2 d(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
