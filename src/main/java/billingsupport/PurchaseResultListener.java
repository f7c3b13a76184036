/*
 * Handles the answer for one purchase. Both library callbacks pass their result to onConsumeResult
 * or onAcknowledgeResult, which change only data-source state: the sku states, the purchases in
 * progress and the event stream.
 */
package billingsupport;

import androidx.lifecycle.c0_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.briteren.android.cards.billing.BillingDataSource;

import p2.g_2;

/** The answer to consuming or acknowledging one purchase. */
public final class PurchaseResultListener implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    public final BillingDataSource dataSource;
    public final Purchase purchase;

    public PurchaseResultListener(BillingDataSource dataSource, Purchase purchase) {
        this.dataSource = dataSource;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(g_2 result, String purchaseToken) {
        onConsumeResult(result);
    }

    @Override
    public void onAcknowledgePurchaseResponse(g_2 result) {
        onAcknowledgeResult(result);
    }

    /** A consumed purchase can be bought again. */
    public void onConsumeResult(g_2 result) {
        // The purchase leaves purchasesInProgress whatever the result, so a failed consume still
        // ends its in-progress entry.
        dataSource.purchasesInProgress.remove(purchase);
        if (result.C == 0) {
            // Only when result.C is 0, each sku with a state entry goes back to unpurchased, and
            // skus without an entry are skipped. The sku list is then passed to eventLiveData.h.
            for (String sku : purchase.a()) {
                c0_2 state = (c0_2) dataSource.skuStateLiveDataMap.get(sku);
                if (state != null) {
                    state.h(SkuState.SKU_STATE_UNPURCHASED);
                }
            }
            dataSource.eventLiveData.h(purchase.a());
        }
    }

    /**
     * Marks each known sku acknowledged when result.C is 0. Unlike onConsumeResult, this leaves
     * purchasesInProgress unchanged.
     */
    public void onAcknowledgeResult(g_2 result) {
        if (result.C == 0) {
            for (String sku : purchase.a()) {
                c0_2 state = (c0_2) dataSource.skuStateLiveDataMap.get(sku);
                if (state != null) {
                    state.h(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                }
            }
        }
    }
}
