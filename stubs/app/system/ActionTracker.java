package app.system;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for the monitoring agent's action registry (the agent is not served): it holds the
 * child actions that are still running.
 */
public final class ActionTracker {
    private static final ActionTracker INSTANCE = new ActionTracker();

    private final Set<BaseAction> running = Collections.synchronizedSet(new LinkedHashSet<>());

    private ActionTracker() {
    }

    public static ActionTracker getInstance() {
        return INSTANCE;
    }

    public void track(BaseAction action) {
        if (action.isRunning()) {
            running.add(action);
        }
    }

    void untrack(BaseAction action) {
        running.remove(action);
    }
}
