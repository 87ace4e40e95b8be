package app.lifecycle.event;

/**
 * Stands in for the monitoring agent's record of one lifecycle event (the agent is not served).
 */
public interface LifecycleEventRecord<T> {
    T getEventType();

    long getTimestamp();

    int getSequenceNumber();
}
