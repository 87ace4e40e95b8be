package com.dynatrace.android.agent.data;

/**
 * Stands in for the monitoring agent's visit (session) record, under the name the agent pieces
 * use (the agent is not served). One session runs per process; times are uptime-clock millis.
 */
public class b_2 {
    private static b_2 current;

    private final long startTime;
    private long lastInteraction;

    private b_2(long startTime) {
        this.startTime = startTime;
        this.lastInteraction = startTime;
    }

    /**
     * Returns the running session, starting it at the given time if none runs yet. With
     * interaction set, the time also counts as the last user interaction.
     */
    public static synchronized b_2 c(boolean interaction, long timestamp) {
        if (current == null) {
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
    public synchronized void r(long timestamp) {
        lastInteraction = timestamp;
    }

    public synchronized long getLastInteraction() {
        return lastInteraction;
    }
}
