/*
 * Forwards the create, start and resume callbacks to an event sink as lifecycle events, keyed by
 * each activity's identity. It also tells the sink to release that identity right after the resume
 * dispatch, and on stop and destroy. Pause and save-state do nothing. The identity is recomputed
 * on every callback, so the provider must return equal identities for the same activity each time,
 * or releases will not match earlier dispatches.
 */
package app.identity;

import app.event.ActivityEventSink;
import app.lifecycle.event.ActivityEvent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracker of activity lifecycle events.
 */
@Deprecated
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final ActivityEventSink tracker;
    private final IdentityProvider<Activity> identityProvider;

    public ActivityLifecycleTracker(ActivityEventSink tracker, IdentityProvider<Activity> identityProvider) {
        this.tracker = tracker;
        this.identityProvider = identityProvider;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tracker.dispatch(identityProvider.identify(activity), ActivityEvent.ON_CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.dispatch(identityProvider.identify(activity), ActivityEvent.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.dispatch(identityProvider.identify(activity), ActivityEvent.ON_RESUME);

        tracker.release(identityProvider.identify(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.release(identityProvider.identify(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.release(identityProvider.identify(activity));
    }
}
