// Stand-in for the Google Mobile Ads SDK: the manager's initialization callback (as the code names it).
package mobileads;

public class InitializationCallback {
    final AdsInitializer initializer;

    public InitializationCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }
}
