package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.action.ManualAction;

/**
 * Stands in for the monitoring agent's activity callbacks (the agent is not served): an activity's
 * manual action starts when it is created and ends when it first resumes or is destroyed.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final TrackerSession session;
    private final Map<Activity, ManualAction> actions = new HashMap<>();

    LifecycleCallbacks(TrackerSession session) {
        this.session = session;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        actions.put(activity, session.startAction(activity.getClass().getName()));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        end(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        end(activity);
    }

    private void end(Activity activity) {
        ManualAction action = actions.remove(activity);
        if (action != null) {
            action.end();
        }
    }
}
