package app.time;

/**
 * Stands in for the monitoring agent's wall clock (the agent is not served).
 */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
