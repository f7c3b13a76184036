package billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;

import com.android.billingclient.api.SkuDetails;
import com.briteren.android.cards.billing.BillingDataSource;

/** The billing data source and whether the ads have been bought away. */
public final class BillingState {
    public BillingDataSource billingDataSource;
    public LiveData<Boolean> adsRemoved;

    /** Starts buying remove_ads, once its details have arrived. */
    public void purchaseRemoveAds(Activity activity) {
        SkuDetails details = (SkuDetails) ((c0_2) billingDataSource.skuDetailsLiveDataMap.get("remove_ads")).getValue();
        if (details != null) {
            billingDataSource.billingClient.launchBillingFlow(activity, details);
        }
    }
}
