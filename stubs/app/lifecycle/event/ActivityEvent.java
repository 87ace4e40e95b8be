package app.lifecycle.event;

/**
 * Stands in for the monitoring agent's activity lifecycle events (the agent is not served).
 */
public enum ActivityEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME
}
