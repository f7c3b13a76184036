// Stand-in for Google Play Billing ConsumeResponseListener.
package com.android.billingclient.api;

import p2.g_2;

public interface ConsumeResponseListener {
    void onConsumeResponse(g_2 result, String purchaseToken);
}
