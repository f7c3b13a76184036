// Stand-in for an R8-merged library getter (as the code names it).
package com.google.android.gms.internal.play_billing;

public interface c3_2 {
    Object b();
}
