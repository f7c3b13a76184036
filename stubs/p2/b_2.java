// Stand-in for Google Play Billing BillingClient (as the code names it): connects at once, sells
// nothing and owns nothing, so remove_ads is never owned unless a test sets its state itself.
package p2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    /** Acknowledging purchases is supported. */
    public boolean l = true;
    final j_2 purchasesListener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ArrayList<String> log = new ArrayList<>();
    boolean ready;

    public b_2(h_2 settings, Context context, j_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** startConnection. */
    public void d(c_2 listener) {
        ready = true;
        listener.c(r_2.OK);
    }

    /** queryPurchasesAsync: nothing is owned. */
    public void b(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(ready ? r_2.OK : r_2.l, new ArrayList<>());
    }

    /** querySkuDetailsAsync: answers on the main looper, after the caller has returned. */
    public void c(k_2 params, l_2 listener) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.b) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.a).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.e(r_2.OK, details));
    }

    /** launchBillingFlow: the purchase is never completed here, as if the user cancelled it. */
    public g_2 launchBillingFlow(Activity activity, SkuDetails details) {
        g_2 cancelled = new g_2(1, "User canceled.");
        handler.post(() -> purchasesListener.d(cancelled, null));
        return r_2.OK;
    }

    /** isReady. */
    public boolean a() {
        return ready;
    }

    /** The handler results are told on. */
    public Handler e() {
        return handler;
    }

    /** The result of a call that timed out. */
    public g_2 g() {
        return r_2.TIMEOUT;
    }

    /** Logs one billing event. */
    public void j(Object entry) {
        log.add(String.valueOf(entry));
    }

    /** executeAsync: runs the call on the main looper; onTimeout is not needed, it answers at once. */
    public Future<?> i(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler resultHandler) {
        FutureTask<?> task = new FutureTask<>(call);
        handler.post(task);
        return task;
    }
}
