// Stand-in for the User Messaging Platform (consent) SDK: ConsentRequestParameters (as the code names it).
package j6;

public class b_2 {
    /** tagForUnderAgeOfConsent, and two unset settings. */
    public boolean a;
    public Object b, c;
}
