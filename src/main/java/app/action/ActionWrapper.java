package app.action;

import app.system.Action;
import app.system.ChildAction;

import com.dynatrace.android.agent.data.b_2;

/**
 * Wrapper class for {@link app.system.Action}, instead of using it directly
 */
public class ActionWrapper implements ActionHandle {
  /**
   * Every method delegates to this action. The wrapper holds no state of its own.
   */
  private final Action action;

  public ActionWrapper(final Action action) {
    this.action = action;
  }

  @Override
  public boolean isRunning() {
    return action.isRunning();
  }

  @Override
  public b_2 getSession() {
    return action.getSession();
  }

  @Override
  public int getDepth() {
    return action.getDepth();
  }

  @Override
  public long getStartTime() {
    return action.getStartTime();
  }

  @Override
  public void endAction() {
    action.endAction();
  }

  @Override
  public void addChild(ChildAction parent) {
    action.addChild(parent);
  }

  /**
   * Retrieve the wrapped {@link app.system.Action} object
   * @return
   *      Action
   */
  @Deprecated
  public Action getWrappedAction() {
    return action;
  }

  /**
   * Set the depth for the action
   * @param depth
   *      int
   */
  public void setDepth(final int depth) {
    action.setDepth(depth);
  }
}
