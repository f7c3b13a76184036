// Stand-in for RxJava's Flowable.bufferSize (as the code names it).
package stream;

public final class Streams {
    public static final int defaultSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
}
