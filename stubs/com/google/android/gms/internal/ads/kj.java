// Stand-in for the Google Mobile Ads SDK: its switches (as the code names them); both are off.
package com.google.android.gms.internal.ads;

public final class kj {
    public static final kj a = new kj(), b = new kj();

    /** The switch's value. */
    public Object j() {
        return Boolean.FALSE;
    }
}
