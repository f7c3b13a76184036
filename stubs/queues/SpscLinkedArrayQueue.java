// Stand-in for RxJava's SpscLinkedArrayQueue, on a JDK concurrent queue.
package queues;

import fusion.SimpleQueue;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SpscLinkedArrayQueue implements SimpleQueue {
    private final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    /**
     * bufferSize is ignored; the queue grows without RxJava's linked-array chunks.
     */
    public SpscLinkedArrayQueue(int bufferSize) {
    }

    @Override
    public boolean offer(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        return queue.offer(value);
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
