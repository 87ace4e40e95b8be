package app.system;

/**
 * Stands in for the monitoring agent's action types (the agent is not served).
 */
public enum ActionType {
    ACTION_MANUAL
}
