/*
 * Creates a LifecycleActionImpl from a builder filled with the name, the start point and the
 * wrapper. The wrapper serves as the parent action and also goes into a DeferredAction descriptor
 * with the same name. The end point is left unset for a later setEndPoint call.
 */
package app.lifecycle;

import app.action.ActionWrapper;
import app.action.DeferredAction;
import measurement.MeasurementPoint;
import app.lifecycle.event.ActivityEvent;

public class LifecycleActionFactoryImpl implements LifecycleActionFactory {

    @Override
    public LifecycleAction<ActivityEvent> create(String name, ActionWrapper wrapper, MeasurementPoint start) {
        LifecycleActionImpl.LifecycleActionBuilder builder = new LifecycleActionImpl.LifecycleActionBuilder();
        builder.setName(name);
        builder.setStartPoint(start);
        builder.setParentAction(wrapper);
        builder.setActionDescriptor(new DeferredAction(name, wrapper));
        return new LifecycleActionImpl<>(builder);
    }
}
