// Stand-in for Google Play Billing SkuDetailsResponseListener (as the code names it).
package p2;

import java.util.ArrayList;

public interface l_2 {
    /** onSkuDetailsResponse. */
    void e(g_2 result, ArrayList skuDetails);
}
