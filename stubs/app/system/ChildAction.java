package app.system;

/**
 * Stands in for the monitoring agent's child-action type (the agent is not served): an action
 * that runs inside a user action.
 */
public interface ChildAction {
    String getName();

    boolean isRunning();
}
