/*
 * Connects to Play Billing through the client built in the constructor and keeps a holder per
 * known SKU for purchase state and product details. The callback c retries with a growing delay on
 * failure. On success it requests SKU details and queries both "inapp" and "subs" purchases. d
 * passes purchase lists to processPurchases, which checks each signature against the stored public
 * key, updates SKU states and then consumes or acknowledges the purchase. resume repeats the
 * purchase queries while connected unless the connection holder stores TRUE.
 */
package com.briteren.android.cards.billing;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.ui.PostedTask;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import billingsupport.LiveEvent;
import billingsupport.PurchaseResultListener;
import billingsupport.PurchaseSecurity;
import billingsupport.PurchasesQueryListener;
import billingsupport.SkuState;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.s_2;

import j.k_2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import p2.b_2;
import p2.c_2;
import p2.h_2;
import p2.j_2;
import p2.l_2;
import p2.m_2;
import p2.p_2;

/**
 * Abstraction layer to talk to the Play Billing Library.
 */
public class BillingDataSource implements LifecycleObserver, j_2, c_2, l_2 {

    /**
     * Tag used by the Log.wtf call in e for response codes outside the handled set.
     */
    private static final String LOG_TAG = "BillingDataSource";

    // Upper bound for the reconnect delay
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L; // 15 mins

    /**
     * Set true in c only when the response code is 0, and resume requires it before re-querying
     * purchases.
     */
    public boolean connected = false;

    // This starts at one second, but will increase as the re-connect attempts continue
    public long retryDelayMillis = 1000L;

    // Billing client
    public final b_2 billingClient;

    // known SKUs (used to query sku data and validate responses)
    public final List inAppSkus;
    /**
     * Created empty in the constructor rather than taken as a parameter, so the "subs" details
     * request in querySkuDetails is skipped while it stays empty.
     */
    public final List subscriptionSkus;

    // LiveDatas keyed by SKU
    public final HashMap skuStateLiveDataMap = new HashMap();
    /**
     * e looks up entries here by each returned productId and ignores ids that have no entry.
     */
    public final HashMap skuDetailsLiveDataMap = new HashMap();

    // initial delay before the data source tries to reconnect to Google Play
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;

    // when was the last successful SkuDetailsResponse?
    private static final long SKU_DETAILS_REQUERY_TIME = 1000L * 60L * 60L * 4L; // 4 hours
    /**
     * Holds elapsedRealtime of the last details response with code 0; any other code sets it back
     * to this start value of minus four hours.
     */
    public long lastSkuDetailsResponseTime = -SKU_DETAILS_REQUERY_TIME;

    // SKUs whose purchases are consumed after verification
    public final HashSet pendingSkus;

    public final LiveEvent skuStateLiveData = new LiveEvent();
    public final LiveEvent eventLiveData = new LiveEvent();

    /**
     * Seeded with FALSE by the constructor, and d writes FALSE on a failed purchase response;
     * resume re-queries only while the stored value is null or FALSE.
     */
    public final c0_2 billingConnectionLiveData = new c0_2();
    /**
     * Purchases sent for consumption are added here, so a later processPurchases call that sees an
     * equal Purchase skips consuming it again.
     */
    public final HashSet purchasesInProgress = new HashSet();

    public static volatile BillingDataSource instance;
    /**
     * Static and bound to the main looper, so retries from c run on the main thread whichever
     * thread delivered the callback.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Arrays.asList wraps the caller's array without copying, so inAppSkus is fixed-size and shows
     * later writes to that array. The null check throws before the client is built, so the client
     * never receives a null application.
     */
    public BillingDataSource(Application application, String[] inAppSkuList) {

        inAppSkus = Arrays.asList(inAppSkuList);
        subscriptionSkus = new ArrayList();
        pendingSkus = new HashSet();

        h_2 builder = new h_2();
        builder.a = true;
        builder.b = false;

        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Start the connection. It will tell us when the connection is ready.
        billingClient = new b_2(builder, application, this);
        billingClient.d(this);

        // subscriptionSkus is still empty at this point, so at construction only in-app SKUs get
        // holders.
        initSkuLiveData(inAppSkus);
        initSkuLiveData(subscriptionSkus);

        billingConnectionLiveData.j(Boolean.FALSE);
    }

    /**
     * Each SKU gets a fresh c0_2 for state and an a0_2 built with this for details. A duplicate
     * SKU replaces the earlier pair, and SKUs missing from these maps are skipped by every lookup
     * below.
     */
    public final void initSkuLiveData(List skus) {
        for (String sku : (List<String>) skus) {
            c0_2 skuState = new c0_2();
            a0_2 skuDetails = new a0_2(this);
            skuStateLiveDataMap.put(sku, skuState);
            skuDetailsLiveDataMap.put(sku, skuDetails);
        }
    }

    /**
     * On a non-zero code the retry is posted with the current delay, which then doubles up to the
     * 15-minute cap: waits of 1, 2, 4 ... 512 seconds, then 900 seconds from the eleventh attempt
     * on. Code 0 resets the delay to one second, sets connected, and requests details before the
     * "inapp" and "subs" purchase queries.
     */
    @Override
    public final void c(p2.g_2 googleBillingResult) {

        int billingResponseCode = googleBillingResult.C;

        if (billingResponseCode != 0) {
            // Posting before doubling makes the first retry wait exactly
            // RECONNECT_TIMER_START_MILLISECONDS.
            mainHandler.postDelayed(new PostedTask(21, this), retryDelayMillis);
            // back off exponentially, up to the maximum delay
            retryDelayMillis = Math.min(retryDelayMillis * 2L, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
        } else {
            retryDelayMillis = RECONNECT_TIMER_START_MILLISECONDS;
            connected = true;
            querySkuDetails();
            PurchasesQueryListener inAppHistoryResponseListener = new PurchasesQueryListener(this, 0);
            billingClient.b("inapp", inAppHistoryResponseListener);
            PurchasesQueryListener subHistoryResponseListener = new PurchasesQueryListener(this, 1);
            billingClient.b("subs", subHistoryResponseListener);
        }
    }

    /**
     * A successful list goes to processPurchases with no history list, so this path never resets
     * SKUs to unpurchased. Any failure writes FALSE, which lets a later resume re-query when
     * connected.
     */
    @Override
    public final void d(p2.g_2 googleBillingResult, List purchasesList) {
        int responseCode = googleBillingResult.C;
        if (responseCode == 0 /*OK*/ && purchasesList != null) {
            processPurchases(purchasesList, null);
        } else {
            billingConnectionLiveData.h(Boolean.FALSE);
        }
    }

    /**
     * With code 0, each returned SkuDetails is handed to the holder keyed by its productId. Codes
     * -1 through 6 are ignored silently. Any other code is logged through Log.wtf with its debug
     * message. The timestamp is updated after the switch for every code, and an empty list with
     * code 0 still counts as a response.
     */
    @Override
    public final void e(p2.g_2 googleBillingResult, ArrayList skuDetailsList) {
        int responseCode = googleBillingResult.C;
        String debugMessage = googleBillingResult.D;
        switch (responseCode) {
            case 0 /*OK*/:
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    for (Object details : skuDetailsList) {
                        SkuDetails skuDetails = (SkuDetails) details;
                        String sku = skuDetails.b.optString("productId");
                        c0_2 oldDetails = (c0_2) skuDetailsLiveDataMap.get(sku);
                        if (oldDetails != null) {
                            oldDetails.h(skuDetails);
                        }
                    }
                }
                break;
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                Log.wtf(LOG_TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
        }
        if (responseCode == 0) {
            lastSkuDetailsResponseTime = SystemClock.elapsedRealtime();
        } else {
            lastSkuDetailsResponseTime = -SKU_DETAILS_REQUERY_TIME;
        }
    }

    /**
     * Each SKU that has a state holder is added to updatedSkus before any check on the purchase.
     * Because of that, a purchase that is pending, unsigned or fails verification still keeps its
     * SKUs out of the unpurchased reset at the end.
     */
    public final void processPurchases(List purchasesList, List historyPurchasesList) {
        HashSet updatedSkus = new HashSet();
        if (purchasesList != null) {
            for (Object item : purchasesList) {
                Purchase purchase = (Purchase) item;

                for (String sku : (ArrayList<String>) purchase.a()) {
                    c0_2 skuStateLiveData = (c0_2) skuStateLiveDataMap.get(sku);
                    if (skuStateLiveData == null) {
                        continue;
                    }
                    updatedSkus.add(sku);
                }

                JSONObject json = purchase.c;
                // a raw state of 4 means pending
                final int purchaseState = json.optInt("purchaseState", 1) != 4 ? 1 : 2;

                if (purchaseState == 1) { // PURCHASED
                    final String base64Key = PurchaseSecurity.base64PublicKey;
                    final String data = purchase.a;
                    // A missing purchase body, public key or signature skips the purchase
                    // entirely, with no state update and no consume or acknowledge.
                    if (TextUtils.isEmpty(data)) {
                        continue;
                    }
                    String base64Key_ = PurchaseSecurity.base64PublicKey;
                    if (TextUtils.isEmpty(base64Key_)) {
                        continue;
                    }
                    final String signature = purchase.b;
                    if (TextUtils.isEmpty(signature)) {
                        continue;
                    }
                    boolean verified = false;
                    try {
                        // The IOException catch below covers this call, because nothing else in
                        // the try declares it, and on that exception the purchase is skipped.
                        PublicKey key = PurchaseSecurity.generatePublicKey(base64Key_);
                        byte[] signatureBytes = null;
                        try {
                            // A malformed signature leaves signatureBytes null, so verified stays
                            // false.
                            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
                        } catch (IllegalArgumentException illegalArgumentException) {
                            // malformed signature, the purchase stays unverified
                        }
                        if (signatureBytes != null) {
                            try {
                                // Verification uses SHA1withRSA over the body's bytes in the
                                // platform default charset. A missing algorithm escapes as a
                                // RuntimeException and aborts the whole loop, while key or
                                // signature errors only mark this purchase unverified.
                                Signature verifier = Signature.getInstance("SHA1withRSA");
                                verifier.initVerify(key);
                                verifier.update(data.getBytes());
                                verified = verifier.verify(signatureBytes);
                            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                                throw new RuntimeException(noSuchAlgorithmException);
                            } catch (InvalidKeyException | SignatureException exception) {
                                verified = false;
                            }
                        }
                    } catch (IOException ioException) {
                        ioException.getMessage();
                        continue;
                    }
                    if (verified) {
                        // Refresh the data.
                        updateSkuStates(purchase);
                        // Worked trace: with SKUs [a, b] both in pendingSkus, the flag ends true
                        // and the purchase is consumed. With [a, c] where c is not pending, the
                        // flag is true after a, then c resets it and breaks, so the purchase falls
                        // through to acknowledgement.
                        boolean sendToServer = false;
                        for (String sku : (ArrayList<String>) purchase.a()) {
                            if (pendingSkus.contains(sku)) {
                                sendToServer = true;
                            } else if (sendToServer) {
                                // Purchase mixes consumable and non-consumable SKUs
                                purchase.a().toString();
                                sendToServer = false;
                                break;
                            }
                        }
                        if (sendToServer) {
                            boolean repeatPurchase = purchasesInProgress.contains(purchase);
                            if (!repeatPurchase) {
                                // add to the list of purchases in progress
                                purchasesInProgress.add(purchase);

                                // Consume the purchase.
                                String token = json.optString("token", json.optString("purchaseToken"));
                                if (token != null) {
                                    p2.a_2 params = new p2.a_2();
                                    params.B = token;
                                    PurchaseResultListener listener = new PurchaseResultListener(this, purchase);
                                    // In every failure branch the listener is called directly on
                                    // this thread, so its callback can run before processPurchases
                                    // returns.
                                    if (!billingClient.a()) {
                                        p2.g_2 result = p2.r_2.l;
                                        billingClient.j(p_2.a(2, 4, result));
                                        listener.onConsumeResult(result);
                                    } else if (billingClient.i(new m_2(billingClient, params, listener, 0), 30000L,
                                            new f0.a_2(billingClient, listener, params, 10, 0), billingClient.e()) == null) {
                                        p2.g_2 result = billingClient.g();
                                        billingClient.j(p_2.a(25, 4, result));
                                        listener.onConsumeResult(result);
                                    }
                                } else {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                            }
                        } else if (!json.optBoolean("acknowledged", true)) {
                            // Acknowledge the purchase.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token != null) {
                                p2.a_2 params = new p2.a_2();
                                params.B = token;
                                PurchaseResultListener listener = new PurchaseResultListener(this, purchase);
                                if (!billingClient.a()) {
                                    p2.g_2 result = p2.r_2.l;
                                    billingClient.j(p_2.a(2, 3, result));
                                    listener.onAcknowledgeResult(result);
                                } else if (TextUtils.isEmpty(params.B)) {
                                    int unused = s_2.a;
                                    Log.isLoggable("BillingClient", 5);
                                    p2.g_2 result = p2.r_2.i;
                                    billingClient.j(p_2.a(26, 3, result));
                                    listener.onAcknowledgeResult(result);
                                } else if (!billingClient.l) {
                                    p2.g_2 result = p2.r_2.b;
                                    billingClient.j(p_2.a(27, 3, result));
                                    listener.onAcknowledgeResult(result);
                                } else if (billingClient.i(new m_2(billingClient, params, listener, 3), 30000L,
                                        new k_2(billingClient, listener, 15), billingClient.e()) == null) {
                                    p2.g_2 result = billingClient.g();
                                    billingClient.j(p_2.a(25, 3, result));
                                    listener.onAcknowledgeResult(result);
                                }
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        }
                    }
                } else {
                    // Purchase is pending. Update state of the SKUs in the purchase
                    updateSkuStates(purchase);
                }
            }
        }

        // SKUs that were not found among the purchases are marked as unpurchased
        if (historyPurchasesList != null) {
            // The history list holds SKU strings. For example, with history [a, b] and purchases
            // containing only a, b is set to SKU_STATE_UNPURCHASED while a keeps the state set
            // above.
            for (String sku : (List<String>) historyPurchasesList) {
                if (!updatedSkus.contains(sku)) {
                    SkuState newState = SkuState.SKU_STATE_UNPURCHASED;
                    c0_2 skuStateLiveData = (c0_2) skuStateLiveDataMap.get(sku);
                    if (skuStateLiveData == null) {
                        continue;
                    }
                    skuStateLiveData.h(newState);
                }
            }
        }
    }

    /**
     * Each non-empty list is copied into a new ArrayList, so later edits to the field do not
     * change a request already built. One request is issued per product type, with this as the
     * listener.
     */
    public final void querySkuDetails() {

        List inApp = inAppSkus;
        if (inApp != null && !inApp.isEmpty()) {
            ArrayList skuList = new ArrayList(inApp);
            p2.k_2 params = new p2.k_2(1);
            params.a = "inapp";
            params.b = skuList;
            billingClient.c(params, this);
        }

        List subs = subscriptionSkus;
        if (subs != null && !subs.isEmpty()) {
            ArrayList skuList = new ArrayList(subs);
            p2.k_2 params = new p2.k_2(1);
            params.a = "subs";
            params.b = skuList;
            billingClient.c(params, this);
        }
    }

    /**
     * Uses the same collapse as processPurchases, so raw state 4 gives PENDING. Any other value
     * gives PURCHASED when "acknowledged" is explicitly false, and PURCHASED_AND_ACKNOWLEDGED
     * otherwise, including when the field is missing.
     */
    public final void updateSkuStates(Purchase purchase) {
        for (String sku : (ArrayList<String>) purchase.a()) {
            c0_2 skuStateLiveData = (c0_2) skuStateLiveDataMap.get(sku);
            if (skuStateLiveData == null) {
                continue;
            }
            JSONObject json = purchase.c;
            final int purchaseState = json.optInt("purchaseState", 1);
            int state = purchaseState != 4 ? 1 : 2;
            SkuState newState;
            switch (state) {
                case 0 /*UNPURCHASED*/:
                    newState = SkuState.SKU_STATE_UNPURCHASED;
                    break;
                case 1 /*PURCHASED*/:
                    if (!json.optBoolean("acknowledged", true)) {
                        newState = SkuState.SKU_STATE_PURCHASED;
                    } else {
                        newState = SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED;
                    }
                    break;
                case 2 /*PENDING*/:
                    newState = SkuState.SKU_STATE_PENDING;
                    break;
                default:
                    json.optInt("purchaseState", 1);
                    continue;
            }
            skuStateLiveData.h(newState);
        }
    }

    /**
     * Refreshes purchases when resumed while connected.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // The sentinel c0_2.k_3 in the raw field counts as no value. A stored TRUE is the only
        // value that suppresses the re-query.
        Object value1 = billingConnectionLiveData.e;
        if (value1 == c0_2.k_3) {
            value1 = null;
        }
        Boolean value = (Boolean) value1;
        if (connected && (value == null || !value)) {
            PurchasesQueryListener inAppHistoryResponseListener = new PurchasesQueryListener(this, 0);
            billingClient.b("inapp", inAppHistoryResponseListener);
            PurchasesQueryListener subHistoryResponseListener = new PurchasesQueryListener(this, 1);
            billingClient.b("subs", subHistoryResponseListener);
        }
    }
}
