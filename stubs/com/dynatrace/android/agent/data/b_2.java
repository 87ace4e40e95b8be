package com.dynatrace.android.agent.data;

/**
 * Stands in for the monitoring agent's visit (session) record, under the name the agent pieces
 * use (the agent is not served). One session runs at a time; after 30 minutes without user
 * interaction the next one starts. Times are uptime-clock millis.
 */
public class b_2 {
    private static final long IDLE_TIMEOUT_MILLIS = 30L * 60L * 1000L;

    private static b_2 current;

    private final long startTime;
    private long lastInteraction;

    private b_2(long startTime) {
        this.startTime = startTime;
        this.lastInteraction = startTime;
    }

    /**
     * Returns the running session, starting one at the given time if none runs or the running one
     * has been idle too long. With interaction set, the time also counts as a user interaction.
     */
    public static synchronized b_2 c(boolean interaction, long timestamp) {
        if (current == null || timestamp - current.lastInteraction > IDLE_TIMEOUT_MILLIS) {
            current = new b_2(timestamp);
        }
        if (interaction) {
            current.r(timestamp);
        }
        return current;
    }

    /** Session start; event times are sent as offsets from it. */
    public long g() {
        return startTime;
    }

    /** Records the time of the last user interaction. */
    public void r(long timestamp) {
        synchronized (b_2.class) {
            lastInteraction = timestamp;
        }
    }
}
