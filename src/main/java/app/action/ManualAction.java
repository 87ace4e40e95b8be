package app.action;

import app.analytics.TrackerSession;
import app.system.ActionType;
import app.system.BaseAction;

/**
 * Manual action attached to a parent action that reports its end to a {@link TrackerSession}
 */
public class ManualAction extends BaseAction {
  private final TrackerSession listener;
  private final ActionHandle action;

  /**
   * @param previous
   *      Wrapper of the parent {@link app.system.Action}
   * @param listener
   *      Session notified when the action ends
   */
  public ManualAction(String actionName, ActionWrapper previous, TrackerSession listener) {
    // Start time, session and depth are copied from the parent at construction. Later changes to
    // the parent do not reach this action.
    super(actionName, ActionType.ACTION_MANUAL, previous.getStartTime(), previous.getSession(),
        previous.getDepth(), false, previous.getWrappedAction());
    this.listener = listener;
    this.action = previous;
  }

  @Override
  protected void onEnd(final boolean autoClose) {
    // Does nothing while the action still reports running. The autoClose argument is ignored and
    // false is always passed on.
    if (isRunning()) {
      return;
    }
    super.onEnd(false);
    // The session is told to end only after the base class has ended the action.
    listener.endSession();
  }

  /**
   * End the tracking for this action immediately
   */
  public void finishAction() {
    // Same guard as onEnd, but the session is told to finish instead of end.
    if (isRunning()) {
      return;
    }
    super.onEnd(false);
    listener.finishSession();
  }

  /**
   * Retrieve the parent action
   * @return
   *      ActionHandle
   */
  public ActionHandle getAction() {
    return action;
  }

  @Override
  public StringBuilder newBuilder() {
    return new StringBuilder();
  }
}
