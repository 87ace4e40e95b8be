/*
 * Default LifecycleAction. Name, start point, parent and descriptor are copied from a builder and
 * never change, while the end point and event map change after construction. registerEvent turns
 * each event record into a MeasurementPoint from its timestamp and sequence number, keyed by event
 * type. The getters return the live map and flag, so a caller who changes them changes this
 * action's state.
 */
package app.lifecycle;

import app.action.ActionHandle;
import app.action.DeferredAction;
import measurement.MeasurementPoint;
import app.lifecycle.event.LifecycleEventRecord;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LifecycleActionImpl<T extends Enum<T>> implements LifecycleAction<T> {
    private final String name;
    private final MeasurementPoint startPoint;
    /**
     * Null until setEndPoint is called; the constructor never sets it.
     */
    private MeasurementPoint endPoint;
    private final ActionHandle parentAction;
    @Deprecated
    private final DeferredAction actionDescriptor;
    /**
     * Holds one point per event type in a HashMap without locking, unlike the atomic flag.
     */
    private final Map<T, MeasurementPoint> eventPoints = new HashMap<>();
    /**
     * Starts false, and this class never changes it; any change is made through the returned flag.
     */
    private final AtomicBoolean activeFlag = new AtomicBoolean(false);

    /**
     * The builder is read once, so later changes to the builder do not reach the action; no field
     * is checked for null.
     */
    public LifecycleActionImpl(LifecycleActionBuilder builder) {
        this.name = builder.getName();
        this.startPoint = builder.getStartPoint();
        this.parentAction = builder.getParentAction();
        this.actionDescriptor = builder.getActionDescriptor();
    }

    @Override
    public AtomicBoolean getActiveFlag() {
        return activeFlag;
    }

    @Override
    public Map<T, MeasurementPoint> getEventPoints() {
        return eventPoints;
    }

    @Override
    public MeasurementPoint getEndPoint() {
        return endPoint;
    }

    @Override
    public void registerEvent(LifecycleEventRecord<T> event) {
        // A second event of the same type replaces the earlier point, so only the latest
        // occurrence of each type is kept.
        eventPoints.put(event.getEventType(), new MeasurementPoint(event.getTimestamp(), event.getSequenceNumber()));
    }

    @Override
    public MeasurementPoint getStartPoint() {
        return startPoint;
    }

    @Override
    public ActionHandle getParentAction() {
        return parentAction;
    }

    @Override
    public void setEndPoint(MeasurementPoint end) {
        this.endPoint = end;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DeferredAction getActionDescriptor() {
        return actionDescriptor;
    }

    @Override
    public String toString() {
        // The descriptor and the active flag are left out of the text.
        return "LifecycleActionImpl{" +
                "name='" + name + '\'' +
                ", startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", parentAction=" + parentAction +
                ", lifecycleEvents=" + eventPoints +
                '}';
    }

    /**
     * Mutable holder with no checks; the factory sets all four fields before passing it to the
     * constructor.
     */
    public static class LifecycleActionBuilder {
        private String name;
        private MeasurementPoint startPoint;
        private ActionHandle parentAction;
        @Deprecated
        private DeferredAction actionDescriptor;

        public String getName() {
            return name;
        }

        public ActionHandle getParentAction() {
            return parentAction;
        }

        public DeferredAction getActionDescriptor() {
            return actionDescriptor;
        }

        public MeasurementPoint getStartPoint() {
            return startPoint;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentAction(ActionHandle parentAction) {
            this.parentAction = parentAction;
        }

        @Deprecated
        public void setActionDescriptor(DeferredAction actionDescriptor) {
            this.actionDescriptor = actionDescriptor;
        }

        public void setStartPoint(MeasurementPoint startPoint) {
            this.startPoint = startPoint;
        }
    }
}
