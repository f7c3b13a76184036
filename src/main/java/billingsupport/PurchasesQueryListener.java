/*
 * Hands the owned purchases to the data source's processPurchases, together with the sku list for
 * this query's kind.
 */
package billingsupport;

import com.android.billingclient.api.PurchasesResponseListener;
import com.briteren.android.cards.billing.BillingDataSource;

import java.util.List;

import p2.g_2;

/** Takes the owned in-app (kind 0) or subscription (kind 1) purchases into the data source. */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final BillingDataSource dataSource;
    public final int kind;

    public PurchasesQueryListener(BillingDataSource dataSource, int kind) {
        this.dataSource = dataSource;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(g_2 result, List purchases) {
        // A result whose C is not 0 drops the list unprocessed. Any kind other than 0 uses the
        // subscription skus.
        if (result.C == 0) {
            dataSource.processPurchases(purchases, kind == 0 ? dataSource.inAppSkus : dataSource.subscriptionSkus);
        }
    }
}
