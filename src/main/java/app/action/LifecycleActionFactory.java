/*
 * Does the same job as ActionFactory, behind the Tracker interface. createEvent wraps a formatted
 * user action, and addListener attaches a manual action to the parent it was built with and then
 * tracks it.
 */
package app.action;

import app.analytics.Tracker;
import measurement.MeasurementPoint;
import app.system.Action;
import app.system.ActionTracker;

/** 
 * Implementation of the {@link app.analytics.Tracker} interface that creates and tracks manual actions
 */
public class LifecycleActionFactory implements Tracker {
  private final LabelFormatter formatter;

  public LifecycleActionFactory(final LabelFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public ActionWrapper createEvent(String actionName, MeasurementPoint measurementPoint) {
    Action parentAction = UserActionFactory.getOrCreateUserAction(formatter.format(actionName), measurementPoint);
    return new ActionWrapper(parentAction);
  }

  @Override
  public void addListener(ManualAction action) {
    // The parent comes from the action itself through getAction, so no separate handle is passed
    // in.
    action.getAction().addChild(action);
    ActionTracker.getInstance().track(action);
  }
}
