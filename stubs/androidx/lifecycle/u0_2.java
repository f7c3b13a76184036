// Stand-in for AndroidX Transformations' Observer wrapper of a function (as the code names it).
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public class u0_2 implements d0_2 {
    final Function1<Object, ?> function;

    public u0_2(Object function) {
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void a(Object value) {
        function.invoke(value);
    }
}
