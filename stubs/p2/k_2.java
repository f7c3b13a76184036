// Stand-in for Google Play Billing SkuDetailsParams (as the code names it).
package p2;

import java.util.List;

public class k_2 {
    /** skuType, skus. */
    public String a;
    public List<String> b;

    public k_2(int unused) {
    }
}
