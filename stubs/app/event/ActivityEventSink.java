package app.event;

import app.identity.ComponentIdentity;
import app.lifecycle.LifecycleAction;
import app.lifecycle.event.ActivityEvent;

/**
 * Stands in for the monitoring agent's receiver of activity lifecycle events (the agent is not
 * served); LifecycleActionSink implements it.
 */
public interface ActivityEventSink {
    void dispatch(ComponentIdentity identity, ActivityEvent event);

    void release(ComponentIdentity identity);

    void endAction(LifecycleAction<ActivityEvent> action);
}
