package app.analytics;

import app.action.ActionWrapper;
import app.action.ManualAction;
import measurement.MeasurementPoint;

/**
 * Tracker interface to get common method for custom/others analytics event.
 */
public interface Tracker {
    /**
     * Implementations build the event for an action measured from the given start point.
     */
    ActionWrapper createEvent(String action, MeasurementPoint start);
    void addListener(ManualAction action);
}
