package app.analytics;

import android.app.Application;
import android.util.Log;

import app.action.ActionWrapper;
import app.action.ManualAction;
import app.system.AgentConfig;
import app.time.Clock;
import measurement.MeasurementPoint;
import measurement.MeasurementPointSource;

/**
 * Stands in for the monitoring agent's lifecycle session (the agent is not served): it registers
 * its activity callbacks with the application, times each activity from creation to first resume
 * as a manual action, and logs events.
 */
public class TrackerSession {
    private static final String TAG = AgentConfig.TAG_PREFIX + "TrackerSession";

    private final MeasurementPointSource pointSource;
    private final Tracker tracker;
    private final Clock clock;
    private final LifecycleCallbacks callbacks;
    private int openActions;

    public TrackerSession(MeasurementPointSource pointSource, Tracker tracker, Clock clock, Application application) {
        this.pointSource = pointSource;
        this.tracker = tracker;
        this.clock = clock;
        this.callbacks = new LifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public LifecycleCallbacks getCallbacks() {
        return callbacks;
    }

    /** Starts a manual action for the named component inside the current user action. */
    ManualAction startAction(String name) {
        ActionWrapper parent = tracker.createEvent(name, pointSource.getMeasurementPoint());
        ManualAction action = new ManualAction(name, parent, this);
        tracker.addListener(action);
        synchronized (this) {
            openActions++;
        }
        return action;
    }

    public void logEvent(String name, MeasurementPoint start, MeasurementPoint end) {
        Log.i(TAG, "event '" + name + "' #" + start.getSequenceNumber() + " at " + clock.now() + ": "
                + (end.getTimestamp() - start.getTimestamp()) + " ms");
    }

    /** A manual action has ended. */
    public synchronized void endSession() {
        openActions--;
        Log.d(TAG, "action ended at " + clock.now() + ", " + openActions + " open");
    }

    /** A manual action was finished early. */
    public synchronized void finishSession() {
        openActions--;
        Log.d(TAG, "action finished at " + clock.now() + ", " + openActions + " open");
    }
}
