// Stand-in for RxJava's SimpleQueue (as the code names it).
package fusion;

public interface SimpleQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
