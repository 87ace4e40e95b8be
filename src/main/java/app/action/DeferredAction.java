package app.action;

import app.lifecycle.event.ActivityEvent;
import app.event.ActivityEventSink;
import app.lifecycle.LifecycleAction;
import app.system.BaseAction;
import app.system.ActionType;

/**
 * Action for a lifecycle event; when it ends, the event is handed back to its sink
 */
public class DeferredAction extends BaseAction {
  private ActivityEventSink callback;
  private LifecycleAction<ActivityEvent> actionData;

  public DeferredAction(String actionName, ActionWrapper previous) {
    // Like ManualAction, this takes start time, session and depth from the parent when it is
    // created.
    super(actionName, ActionType.ACTION_MANUAL, previous.getStartTime(), previous.getSession(),
        previous.getDepth(), false, previous.getWrappedAction());
  }

  @Override
  protected void onEnd(boolean autoClose) {
    // No-op while running. Once stopped, it ends the base action and hands actionData back to the
    // sink.
    if (isRunning()) {
      return;
    }
    super.onEnd(false);
    // Requires setCallbacks to have been called first. Otherwise callback is null and this throws.
    callback.endAction(actionData);
  }

  /**
   * Setup the callbacks and data for ending the action
   * @param actionData
   *      LifecycleAction<ActivityEvent>
   * @param callback
   *      ActivityEventSink
   */
  public void setCallbacks(final LifecycleAction<ActivityEvent> actionData, final ActivityEventSink callback) {
    // ActionFactory.startAction calls this before the action is attached or tracked.
    this.callback = callback;
    this.actionData = actionData;
  }

  @Override
  public StringBuilder newBuilder() {
    return new StringBuilder();
  }
}
