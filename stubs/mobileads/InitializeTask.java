// Stand-in for the Google Mobile Ads SDK: initialization run on an executor (as the code names it).
package mobileads;

import android.content.Context;

public class InitializeTask implements Runnable {
    final AdsInitializer initializer;
    final Context context;

    public InitializeTask(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeNow(context);
    }
}
