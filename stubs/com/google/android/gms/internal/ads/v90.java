// Stand-in for the mobile ads SDK's ad-click tracker (as the code names it); ads are not rebuilt.
package com.google.android.gms.internal.ads;

public class v90 {
    public void y() {
    }
}
