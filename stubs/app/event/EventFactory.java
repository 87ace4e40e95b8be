package app.event;

import app.action.ActionHandle;
import app.action.ActionWrapper;
import app.lifecycle.LifecycleAction;
import app.lifecycle.event.ActivityEvent;
import measurement.MeasurementPoint;

/**
 * Stands in for the monitoring agent's factory of lifecycle actions (the agent is not served);
 * app.action.ActionFactory implements it.
 */
public interface EventFactory {
    ActionWrapper createAction(String actionName, MeasurementPoint measurementPoint);

    void startAction(LifecycleAction<ActivityEvent> action, ActionHandle parentAction, ActivityEventSink sink);
}
