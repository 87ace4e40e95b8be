package app.action;

import app.system.ChildAction;

import com.dynatrace.android.agent.data.b_2;

/**
 * Interface used to reference a parent wrapped action without having to know its implementation
 */
public interface ActionHandle {
  /**
   * Check whether the action is still active
   * @return
   *      TRUE if it's running, FALSE otherwise
   */
  boolean isRunning();

  /**
   * Retrieve the session object to which the action is assigned to
   * @return
   *      the session
   */
  public b_2 getSession();

  /**
   * Retrieve the depth of the action in the stack
   * @return
   *      int
   */
  public int getDepth();

  /**
   * Retrieve the start time for the action
   * @return long
   */
  public long getStartTime();

  /**
   * End the action
   */
  public void endAction();

  /**
   * Add a child event to the action
   * @param parent
   *      ChildAction
   */
  public void addChild(ChildAction parent);
}
