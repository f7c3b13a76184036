// Stand-in for a mobile ads SDK type (as the code names it).
package com.google.android.gms.internal.ads;

public class ri {
}
