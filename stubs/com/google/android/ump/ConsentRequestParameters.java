// Stand-in for the User Messaging Platform (consent) SDK: ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    /** tagForUnderAgeOfConsent, and two unset settings. */
    public boolean a;
    public Object b, c;
}
