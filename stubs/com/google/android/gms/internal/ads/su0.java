// Stand-in for the mobile ads SDK's logger (as the code names it).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class su0 {
    public static void f(String message) {
        Log.e("Ads", message);
    }
}
