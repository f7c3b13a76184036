// Stand-in for Google Play Billing PurchasesUpdatedListener (as the code names it).
package p2;

import java.util.List;

public interface j_2 {
    /** onPurchasesUpdated. */
    void d(g_2 result, List purchases);
}
