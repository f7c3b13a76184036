package handlers;

/** Takes the events published on an {@link events.EventChannel}. */
public interface EventConsumer {
    void accept(Object event);
}
