// Stand-in for Google Play Billing BillingClient.Builder's settings (as the code names them).
package p2;

public class h_2 {
    /** enablePendingPurchases, and a second flag. */
    public boolean a, b;
}
