// Stand-in for Google Play Billing PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

import p2.g_2;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g_2 result, List<Purchase> purchases);
}
