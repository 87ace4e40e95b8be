package app.action;

import app.device.Logger;
import measurement.MeasurementPoint;
import app.system.Action;
import app.system.AgentConfig;
import app.system.RuntimeConfig;
import app.system.UptimeClock;

import com.dynatrace.android.agent.data.b_2;

/**
 * Supplies the user action to which lifecycle actions are attached
 */
public final class UserActionFactory {
  private static final String logTag = AgentConfig.TAG_PREFIX + "UserActionSupplier";

  /**
   * Return the current action unless it is nested too deep, otherwise create, start and return a new {@link Action} object
   *
   * @param actionName
   *          String
   * @return Action
   */
  public static Action getOrCreateUserAction(String actionName, MeasurementPoint measurementPoint) {
    Action action = Action.getCurrent();
    // A current action at nesting level 9 or deeper is not reused; level 8 still is. A fresh
    // top-level action is created instead.
    if ((action != null && action.getNestingLevel() >= 9)) {
      if (AgentConfig.DEBUG) {
        Logger.warn(logTag, "Maximum depth of actions reached (10). Do not attach lifecycle action to user action '"
          + action.getName() + "'");
      }
      action = null;
    }

    // if we have no user action, we simply start a new one.
    if (action == null) {
      // Only a newly created action takes its time and sequence number from the measurement point.
      // A reused one keeps its own.
      action = Action.create(actionName, b_2.c(false, measurementPoint.getTimestamp()), RuntimeConfig.getInstance().actionConfig);
      action.setStartTime(measurementPoint.getTimestamp() - action.getSession().g());
      action.setSequenceNumber(measurementPoint.getSequenceNumber());
    }

    // Runs for both reused and new actions, so a reused action is started again.
    action.start();
    action.getSession().r(UptimeClock.getMillis());
    return action;
  }
}
