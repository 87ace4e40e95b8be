package app.event;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.action.ActionWrapper;
import app.identity.ComponentIdentity;
import app.lifecycle.LifecycleAction;
import app.lifecycle.LifecycleActionFactory;
import app.lifecycle.event.ActivityEvent;
import app.lifecycle.event.LifecycleEventRecord;
import app.system.AgentConfig;
import measurement.MeasurementPoint;
import measurement.MeasurementPointSource;

/**
 * Stands in for the monitoring agent's lifecycle-action bookkeeping (the agent is not served): the
 * first event of an activity starts a lifecycle action inside a user action, later events are
 * recorded on it, and a release ends it; the ended action's timing goes to the log.
 */
public class LifecycleActionSink implements ActivityEventSink {
    private static final String TAG = AgentConfig.TAG_PREFIX + "LifecycleActionSink";

    private final EventFactory eventFactory;
    private final LifecycleActionFactory lifecycleActionFactory;
    private final MeasurementPointSource pointSource;
    private final Map<ComponentIdentity, LifecycleAction<ActivityEvent>> running = new HashMap<>();

    public LifecycleActionSink(EventFactory eventFactory, LifecycleActionFactory lifecycleActionFactory,
                               MeasurementPointSource pointSource) {
        this.eventFactory = eventFactory;
        this.lifecycleActionFactory = lifecycleActionFactory;
        this.pointSource = pointSource;
    }

    @Override
    public synchronized void dispatch(ComponentIdentity identity, final ActivityEvent event) {
        final MeasurementPoint point = pointSource.getMeasurementPoint();
        LifecycleAction<ActivityEvent> action = running.get(identity);
        if (action == null) {
            ActionWrapper parent = eventFactory.createAction(identity.getComponentName(), point);
            action = lifecycleActionFactory.create(identity.getComponentName(), parent, point);
            action.getActiveFlag().set(true);
            running.put(identity, action);
            eventFactory.startAction(action, parent, this);
        }
        action.registerEvent(new LifecycleEventRecord<ActivityEvent>() {
            @Override
            public ActivityEvent getEventType() {
                return event;
            }

            @Override
            public long getTimestamp() {
                return point.getTimestamp();
            }

            @Override
            public int getSequenceNumber() {
                return point.getSequenceNumber();
            }
        });
    }

    @Override
    public synchronized void release(ComponentIdentity identity) {
        LifecycleAction<ActivityEvent> action = running.remove(identity);
        if (action == null) {
            return;
        }
        action.setEndPoint(pointSource.getMeasurementPoint());
        action.getActiveFlag().set(false);
        action.getActionDescriptor().end();
    }

    @Override
    public void endAction(LifecycleAction<ActivityEvent> action) {
        long duration = action.getEndPoint().getTimestamp() - action.getStartPoint().getTimestamp();
        Log.d(TAG, action.getName() + " took " + duration + " ms: " + action.getEventPoints());
    }
}
