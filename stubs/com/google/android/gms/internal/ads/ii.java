// Stand-in for the Google Mobile Ads SDK: its flags' loader and the on-a-thread flag (as the code names them).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ii {
    public static final Object S9 = "initialize_on_thread";

    public static void a(Context context) {
    }
}
