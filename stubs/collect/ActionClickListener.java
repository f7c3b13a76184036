// Stand-in for Guava's ImmutableCollection (as the code names it).
package collect;

import java.util.AbstractCollection;

public abstract class ActionClickListener<E> extends AbstractCollection<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ActionClickListener<E> asList();

    public abstract boolean isPartialView();
}
