/*
 * Builds lifecycle actions keyed by ActivityEvent from a name, a wrapping action and a start
 * point.
 */
package app.lifecycle;

import app.action.ActionWrapper;
import measurement.MeasurementPoint;
import app.lifecycle.event.ActivityEvent;

public interface LifecycleActionFactory {
    LifecycleAction<ActivityEvent> create(String name, ActionWrapper wrapper, MeasurementPoint start);
}
