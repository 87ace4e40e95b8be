package app.diag;

import android.app.Application;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Collections;

import app.action.ActionFactory;
import app.action.LoadingLabelFormatter;
import app.analytics.AnalyticsManager;
import app.event.LifecycleActionSink;
import app.identity.ActivityIdentityProvider;
import app.identity.ActivityLifecycleTracker;
import app.lifecycle.LifecycleActionFactoryImpl;
import app.ragetap.RageTapDetector;
import app.system.LabelSource;
import app.system.UptimeClock;
import app.tracking.RageTapReporter;
import app.window.hooks.ActivityHookManager;
import app.window.hooks.ListenerProvider;
import measurement.ClockMeasurementPointSource;

/**
 * Stands in for the monitoring agent's instrumentation callback (the agent is not served): the
 * calls the agent's build plugin puts around click, item-selected, page-selected and refresh
 * handlers, its URL-connection hooks, and its start-up hook. The handlers run unchanged between the
 * enter and exit calls. Start-up starts the agent pieces of the app: the lifecycle action timing,
 * the activity lifecycle tracker, and the window hooks that feed the rage-tap reporter.
 */
public final class TraceSection {

    private TraceSection() {
    }

    public static void onApplicationCreate(Application application) {
        new AnalyticsManager().start(application, UptimeClock.INSTANCE);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(
                new LifecycleActionSink(new ActionFactory(new LoadingLabelFormatter()),
                        new LifecycleActionFactoryImpl(),
                        new ClockMeasurementPointSource(UptimeClock.INSTANCE)),
                new ActivityIdentityProvider()));
        ListenerProvider rageTaps = new RageTapDetector(new RageTapReporter());
        new ActivityHookManager().register(application, null, Collections.singletonList(rageTaps));
    }

    /** A click handler starts; the clicked view names the control for the rage-tap reporter. */
    public static void onClickEnter(View view) {
        LabelSource.getInstance().setLabel(labelOf(view));
    }

    public static void onClickExit() {
    }

    public static void onItemSelectedEnter(View view, int position) {
        LabelSource.getInstance().setLabel(labelOf(view));
    }

    public static void onItemSelectedExit() {
    }

    public static void enterPageSelected(int position) {
    }

    public static void exitPageSelected() {
    }

    public static void onRefreshEnter() {
    }

    public static void onRefreshExit() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    private static String labelOf(View view) {
        if (view == null) {
            return null;
        }
        if (view.getContentDescription() != null) {
            return view.getContentDescription().toString();
        }
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        return view.getClass().getSimpleName();
    }
}
