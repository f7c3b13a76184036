// Stand-in for Google Play Billing's consume time-out (as the code names it).
package f0;

import com.android.billingclient.api.ConsumeResponseListener;

import p2.b_2;

public class a_2 implements Runnable {
    final b_2 client;
    final Object listener;
    final p2.a_2 params;

    public a_2(b_2 client, Object listener, p2.a_2 params, int kind, int unused) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        ((ConsumeResponseListener) listener).onConsumeResponse(client.g(), params.B);
    }
}
