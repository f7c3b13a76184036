package events;

import game.events.GameEvent;

import handlers.EventConsumer;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Hands each published event to every subscriber, in publishing order. An event published while
 * another is being handled waits in the queue, so handlers never nest and the turn loop runs flat
 * on the thread that publishes first. Once closed, nothing more is handed out.
 */
public final class EventChannel {
    public final ArrayList<EventConsumer> consumers = new ArrayList<>();
    public final ArrayDeque<GameEvent> queue = new ArrayDeque<>();
    public boolean dispatching;
    public volatile boolean closed;

    public void subscribe(EventConsumer consumer) {
        consumers.add(consumer);
    }

    public void publish(GameEvent event) {
        if (closed) return;
        queue.add(event);
        if (dispatching) return;
        dispatching = true;
        try {
            GameEvent next;
            while (!closed && (next = queue.poll()) != null)
                for (EventConsumer consumer : consumers)
                    consumer.accept(next);
        } finally {
            dispatching = false;
            queue.clear();
        }
    }

    public void close() {
        closed = true;
    }
}
