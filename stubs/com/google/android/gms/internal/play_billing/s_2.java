// Stand-in for Google Play Billing's log tag holder (as the code names it).
package com.google.android.gms.internal.play_billing;

public final class s_2 {
    public static final int a = 0;
}
