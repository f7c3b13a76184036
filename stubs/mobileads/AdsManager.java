// Stand-in for the Google Mobile Ads SDK: its remote ads manager (as the code names it).
package mobileads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fp;

public class AdsManager {
    Object initializationListener, adapterProvider;

    public void setInitializationListener(InitializationCallback callback) throws RemoteException {
        initializationListener = callback;
    }

    public void setAdapterProvider(fp provider) throws RemoteException {
        adapterProvider = provider;
    }
}
