/*
 * Describes a named, timed action with a parent action. It exposes start and end measurement
 * points, a map from event kinds of enum T to the point at which each was recorded, and an atomic
 * flag marking whether the action is active.
 */
package app.lifecycle;

import app.action.ActionHandle;
import app.action.DeferredAction;
import measurement.MeasurementPoint;
import app.lifecycle.event.LifecycleEventRecord;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public interface LifecycleAction<T extends Enum<T>> {
    AtomicBoolean getActiveFlag();

    Map<T, MeasurementPoint> getEventPoints();

    MeasurementPoint getEndPoint();

    void registerEvent(LifecycleEventRecord<T> event);

    MeasurementPoint getStartPoint();

    ActionHandle getParentAction();

    void setEndPoint(MeasurementPoint end);

    String getName();

    @Deprecated
    DeferredAction getActionDescriptor();
}
