// Stand-in for Google Play Billing's consume (kind 0) and acknowledge (kind 3) calls (as the code names them).
package p2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

/**
 * Always reports success (OK) on the main looper; the real library asks the Play service, which
 * may fail.
 */
public class m_2 implements Callable<Object> {
    final b_2 client;
    final a_2 params;
    final Object listener;
    final int kind;

    public m_2(b_2 client, a_2 params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        client.e().post(() -> {
            if (kind == 0) {
                ((ConsumeResponseListener) listener).onConsumeResponse(r_2.OK, params.B);
            } else {
                ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(r_2.OK);
            }
        });
        return null;
    }
}
