// Stand-in for the User Messaging Platform (consent) SDK: ConsentInformation (as the code names it); no consent form is needed here.
package d5;

import com.google.android.ump.ConsentInformation;

public class t0_2 implements ConsentInformation {
    /** Lock, request under way, request queue. */
    public final Object d = new Object();
    public boolean e;
    public final d2.m_2 b = new d2.m_2();
    int status = UNKNOWN;

    @Override
    public int getConsentStatus() {
        return status;
    }

    /** The answer to a consent-information update. */
    public void update() {
        synchronized (d) {
            status = NOT_REQUIRED;
            e = false;
        }
    }
}
