/*
 * Installs the interceptor on an activity's window when the activity resumes, at most once while
 * that activity is alive. Activities are keyed by System.identityHashCode, and the key is dropped
 * on destroy, so a later activity with the same hash is hooked again. create can hook an activity
 * that is already running, which gets no resume callback until it resumes again.
 */
package app.window.hooks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * A class to hold the lifecycle injection to the current activities.
 */
public class WindowHookRegistrar implements Application.ActivityLifecycleCallbacks {
    private final WindowInterceptor interceptor;
    /**
     * Stores identity hashes rather than references, so the set keeps no Activity alive.
     */
    private final Set<Integer> hookedActivities;

    private int identityOf(Activity activity) {
        return System.identityHashCode(activity);
    }

    private void hookWindow(Activity activity) {
        int id = identityOf(activity);

        // Without this check, each resume would wrap the callback again, nesting one interceptor
        // in another and running every listener once per layer.
        if (!this.hookedActivities.contains(id)) {
            this.interceptor.installOn(activity.getWindow());
            this.hookedActivities.add(id);
        }
    }

    private WindowHookRegistrar(WindowInterceptor interceptor) {
        this.hookedActivities = new HashSet<>();
        this.interceptor = interceptor;
    }

    public static WindowHookRegistrar create(WindowInterceptor interceptor, Activity activity) {
        WindowHookRegistrar hooker = new WindowHookRegistrar(interceptor);
        // A null activity skips the immediate hook, so only later resumes install it.
        if (activity != null) {
            hooker.hookWindow(activity);
        }
        return hooker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.hookWindow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activities that were never hooked leave the set unchanged.
        this.hookedActivities.remove(this.identityOf(activity));
    }
}
