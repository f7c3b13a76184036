/*
 * Application-wide setup. It publishes itself as a static instance, wires billing state for the
 * single remove_ads product and creates the ad host. It then starts the mobile ads SDK and, last
 * of all, loads the shared game options. The billing data source is a lazily created singleton,
 * and its remove_ads entry is fed into a mediator stored as adsRemoved. SDK start-up happens under
 * the initializer's lock, so only the first caller starts it.
 */
package com.briteren.android.fivehundred;

import app.telemetry.ActionBarController;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.z_2;

import ads.AdHost;

import adsconfig.AdRequestSettings;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import billing.AdChoiceType;
import billing.BillingState;

import collection.IterableMap;

import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.kj;
import com.briteren.android.cards.billing.BillingDataSource;

import core.AdsInitListener;
import app.ui.Settings;

import java.util.ArrayList;

import mobileads.AdsFlags;
import mobileads.AdsInitializer;
import mobileads.AdsManager;
import mobileads.InitializationCallback;
import mobileads.InitializeTask;

import app.bidding.GameOptionsStore;

public class FiveHundredApplication extends Application {
    public static FiveHundredApplication instance;
    public static Settings appPreferences;
    public BillingState billingState;
    public AdHost adManager;

    @Override
    public final void onCreate() {
        initializeServices();
        // The early returns in initializeServices only leave that method, so this line still runs.
        appPreferences = GameOptionsStore.getInstance();
    }

    public final void initializeServices() {
        // super.onCreate is called here instead of in onCreate, so initializeServices is meant to
        // run once, from onCreate.
        super.onCreate();

        instance = this;

        BillingState state = new BillingState();
        String[] skus = {"remove_ads"};
        // Double-checked locking ensures only one BillingDataSource is created; later calls reuse
        // it, and the skus passed here are then not used.
        if (BillingDataSource.instance == null) {
            synchronized (BillingDataSource.class) {
                if (BillingDataSource.instance == null) {
                    BillingDataSource.instance = new BillingDataSource(this, skus);
                }
            }
        }
        // This assignment also stores the shared data source in the billing state before the
        // remove_ads entry is read.
        c0_2 removeAdsLiveData = (c0_2) (state.billingDataSource = BillingDataSource.instance).skuStateLiveDataMap.get("remove_ads");

        // map the remove_ads purchase state into a mediator live data
        AdChoiceType mapper = new AdChoiceType();
        ActionBarController.checkNotNullParameter(removeAdsLiveData, "<this>");
        a0_2 mediator = new a0_2();
        t0_2 mappingObserver = new t0_2(mediator, 0, mapper);
        u0_2 observer = new u0_2(mappingObserver);
        z_2 source = new z_2(removeAdsLiveData, observer);
        // putIfAbsent keeps one source per live data; adding the same live data again with a
        // different observer throws.
        z_2 existing = (z_2) ((IterableMap) mediator.m).putIfAbsent(removeAdsLiveData, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && mediator.c > 0) {
            removeAdsLiveData.e(source);
        }
        state.adsRemoved = mediator;
        billingState = state;
        adManager = new AdHost(0);
        getString(R.string.google_ad_app_id);

        // initialize the mobile ads SDK
        Context applicationContext = getApplicationContext();
        AdsInitListener listener = new AdsInitListener();
        AdsInitializer initializer = AdsInitializer.getInstance();
        // A call that arrives while initialization is under way only queues its listener. A call
        // after initialization has finished gets notifyInitialized and returns. Otherwise this
        // call sets initializing and goes on.
        synchronized (initializer.lock) {
            if (initializer.initializing) {
                ((ArrayList) initializer.listeners).add(listener);
                return;
            }
            if (initializer.initialized) {
                initializer.notifyInitialized();
                return;
            }
            initializer.initializing = true;
            ((ArrayList) initializer.listeners).add(listener);
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (initializer.managerLock) {
            try {
                initializer.ensureManager(applicationContext);
                ((AdsManager) initializer.manager).setInitializationListener(new InitializationCallback(initializer));
                ((AdsManager) initializer.manager).setAdapterProvider(new fp());
                AdRequestSettings requestSettings = (AdRequestSettings) initializer.requestSettings;
                if (requestSettings.childDirectedTag != -1 || requestSettings.underAgeTag != -1) {
                    initializer.applyRequestSettings(requestSettings);
                }
            } catch (RemoteException e) {
                AdsLog.isLoggable(5);
            }
            ii.a(applicationContext);
            // Two flag pairs pick the thread: the background executor with InitializeTask mode 0,
            // the shared executor with mode 1, or else initializeNow on the calling thread while
            // managerLock is held.
            if ((Boolean) kj.a.j() && (Boolean) AdsFlags.instance.flags.a(ii.S9)) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.backgroundExecutor.execute(new InitializeTask(initializer, applicationContext, 0));
            } else if ((Boolean) kj.b.j() && (Boolean) AdsFlags.instance.flags.a(ii.S9)) {
                AdsExecutors.sharedExecutor.execute(new InitializeTask(initializer, applicationContext, 1));
            } else {
                AdsLog.info("Initializing on calling thread");
                initializer.initializeNow(applicationContext);
            }
        }
    }
}
