// Stand-in for the User Messaging Platform (consent) SDK: ConsentInformation.requestConsentInfoUpdate's request (as the code names it): answers at
// once that no consent form is required.
package i0;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import d2.m_2;
import d5.c_2;
import d5.p0_2;
import d5.t0_2;

public class e1_2 implements Runnable {
    final Activity activity;
    final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public e1_2(m_2 queue, Activity activity, com.google.android.ump.ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure, int kind) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        ((t0_2) ((p0_2) c_2.d(activity).l).a_5()).update();
        success.onConsentInfoUpdateSuccess();
    }
}
