/*
 * Hooks key and touch events on the given activity's window and on each activity resumed
 * afterwards, by registering a lifecycle registrar with the application. unregister removes that
 * registrar.
 */
package app.window.hooks;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public class ActivityHookManager {
    private WindowHookRegistrar registrar;

    public void register(Application application, Activity activity,
                         List<ListenerProvider> providers) {

        // With no providers, nothing is hooked or registered.
        if (!providers.isEmpty()) {
            this.registrar = WindowHookRegistrar.create(
                new WindowInterceptor(providers), activity);

            application.registerActivityLifecycleCallbacks(this.registrar);
        }
    }

    public void unregister(Application application) {
        // Does nothing if no registrar was installed. Clearing the field makes a repeat call a
        // no-op.
        if (this.registrar != null) {
            application.unregisterActivityLifecycleCallbacks(this.registrar);
            this.registrar = null;
        }
    }
}
