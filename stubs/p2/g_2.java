// Stand-in for Google Play Billing BillingResult (as the code names it).
package p2;

public class g_2 {
    /** responseCode, debugMessage. */
    public final int C;
    public final String D;

    public g_2(int responseCode, String debugMessage) {
        C = responseCode;
        D = debugMessage;
    }
}
