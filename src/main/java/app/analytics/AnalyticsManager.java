/*
 * Sets up an analytics session and logs events that the user asks for directly. start builds a
 * TrackerSession from an uptime-based measurement source, a lifecycle action factory, a clock and
 * the Application, and stores the lifecycle callbacks that the session returns. sendEvent logs
 * through that session only after start has run. unregister removes the callbacks from the
 * Application and clears both fields, so later events are dropped until start runs again.
 */
package app.analytics;

import app.action.LifecycleActionFactory;
import app.action.LoadingLabelFormatter;
import app.system.RuntimeConfig;
import app.system.UptimeClock;
import app.time.Clock;

import android.app.Application;

import measurement.ClockMeasurementPointSource;
import measurement.MeasurementPoint;
import measurement.MeasurementPointSource;

/**
 * Class to handle log event requested directly from user.
 */
public class AnalyticsManager {

    private LifecycleCallbacks callbacks;
    private TrackerSession session;

    /**
     * Does nothing unless start has stored callbacks, so a repeated call has no effect. Clearing
     * session here makes sendEvent return early afterwards.
     */
    public void unregister(Application application) {
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
            session = null;
        }
    }

    public void start(final Application application, final UptimeClock uptimeClock) {
        ClockMeasurementPointSource clockSource = new ClockMeasurementPointSource(uptimeClock);
        session = new TrackerSession(
                clockSource,
                new LifecycleActionFactory(new LoadingLabelFormatter()),
                new Clock(),
                application);
        callbacks = session.getCallbacks();
    }

    // User log event.
    public void sendEvent(final UptimeClock uptimeClock) {
        // Called before start or after unregister, the event is dropped without any error.
        if (session == null)
            return;
        MeasurementPointSource clockSource = new ClockMeasurementPointSource(uptimeClock);
        // Start and end are two back-to-back reads from one fresh source built on the given clock.
        MeasurementPoint start = clockSource.getMeasurementPoint();
        MeasurementPoint end = clockSource.getMeasurementPoint();
        String action = RuntimeConfig.name;
        // Both a null and an empty RuntimeConfig.name are logged under the literal action "null".
        if (action == null || action.isEmpty()) {
            action = "null";
        }
        session.logEvent(action, start, end);
    }
}
