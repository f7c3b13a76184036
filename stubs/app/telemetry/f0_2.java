// Stand-in for Kotlin's Intrinsics.checkNotNullParameter (as the code names it).
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class f0_2 {
    private f0_2() {
    }

    public static void m(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
