/*
 * Builds and starts lifecycle actions. createAction formats the name and wraps a current or new
 * user action. startAction links a prepared deferred action to that parent, wires its end to the
 * sink, and registers it with the tracker.
 */
package app.action;

import app.lifecycle.event.ActivityEvent;
import app.event.ActivityEventSink;
import app.event.EventFactory;
import app.lifecycle.LifecycleAction;
import measurement.MeasurementPoint;
import app.system.Action;
import app.system.ActionTracker;

public class ActionFactory implements EventFactory {
  private final LabelFormatter formatter;

  public ActionFactory(final LabelFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public ActionWrapper createAction(String actionName, MeasurementPoint measurementPoint) {
    Action parentAction = UserActionFactory.getOrCreateUserAction(formatter.format(actionName), measurementPoint);
    return new ActionWrapper(parentAction);
  }

  @Override
  public void startAction(LifecycleAction<ActivityEvent> actionDescriptor, ActionHandle parentAction, ActivityEventSink sink) {
    DeferredAction action = actionDescriptor.getActionDescriptor();
    // The callbacks must be set before tracking, because ending the action hands actionData back
    // to this sink.
    action.setCallbacks(actionDescriptor, sink);
    parentAction.addChild(action);
    ActionTracker.getInstance().track(action);
  }
}
