/*
 * Identifies an activity by its component class name plus its identity hash code, so separate
 * instances of one class usually differ.
 */
package app.identity;

import android.app.Activity;
import android.content.ComponentName;

public class ActivityIdentityProvider implements IdentityProvider<Activity> {

    @Override
    public ComponentIdentity identify(Activity activity) {
        ComponentName component = activity.getComponentName();

        return new ComponentIdentity(component.getClassName(), System.identityHashCode(activity));
    }
}
