// Stand-in for Google Play Billing BillingClientStateListener (as the code names it).
package p2;

public interface c_2 {
    /** onBillingSetupFinished. */
    void c(g_2 result);
}
