// Stand-in for the mapping function of AndroidX Transformations.map (as the code names it).
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class t0_2 implements Function1<Object, Unit> {
    final a0_2 result;
    final Function1<Object, Object> transform;

    public t0_2(a0_2 result, int kind, Function1 transform) {
        this.result = result;
        this.transform = transform;
    }

    @Override
    public Unit invoke(Object value) {
        result.h(transform.invoke(value));
        return Unit.INSTANCE;
    }
}
