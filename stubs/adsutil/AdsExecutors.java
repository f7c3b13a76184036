// Stand-in for the Google Mobile Ads SDK: its executors (as the code names it).
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor sharedExecutor = backgroundExecutor;
}
