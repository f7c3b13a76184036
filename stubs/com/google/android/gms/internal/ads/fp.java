// Stand-in for the Google Mobile Ads SDK: the adapter provider (as the code names it).
package com.google.android.gms.internal.ads;

public class fp {
}
