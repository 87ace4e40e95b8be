package device;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the monitoring agent's event sequence counter (the agent is not served).
 */
public final class DeviceCounter {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private DeviceCounter() {
    }

    public static int next() {
        return COUNTER.incrementAndGet();
    }
}
