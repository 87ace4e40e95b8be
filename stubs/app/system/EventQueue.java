package app.system;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the monitoring agent's beacon sender (the agent is not served and there is no
 * beacon server): reportable events wait in a bounded queue, and a flush writes their beacon text
 * to the log and empties the queue.
 */
public final class EventQueue {
    private static final int CAPACITY = 100;
    private static final EventQueue INSTANCE = new EventQueue();

    private final List<BaseEvent> events = new ArrayList<>();

    private EventQueue() {
    }

    public static EventQueue getInstance() {
        return INSTANCE;
    }

    public static void enqueue(BaseEvent event) {
        if (!event.isReportable()) {
            return;
        }
        synchronized (INSTANCE.events) {
            if (INSTANCE.events.size() == CAPACITY) {
                INSTANCE.events.remove(0);
            }
            INSTANCE.events.add(event);
        }
    }

    public void flush() {
        List<BaseEvent> pending;
        synchronized (events) {
            pending = new ArrayList<>(events);
            events.clear();
        }
        for (BaseEvent event : pending) {
            Log.d(AgentConfig.TAG_PREFIX + "EventQueue", event.buildPayload().toString());
        }
    }
}
