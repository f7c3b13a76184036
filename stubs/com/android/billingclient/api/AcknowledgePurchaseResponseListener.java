// Stand-in for Google Play Billing AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

import p2.g_2;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(g_2 result);
}
