// Stand-in for Google Play Billing's acknowledge time-out (as the code names it).
package j;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import p2.b_2;

public class k_2 implements Runnable {
    final b_2 client;
    final Object listener;

    public k_2(b_2 client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(client.g());
    }
}
