package core;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the ads SDK has started; the app waits for nothing from it. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(Object status) {
    }
}
