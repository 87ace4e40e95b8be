/*
 * Sets up the single Snowplow tracker for the process and wraps common tracking calls. getInstance
 * creates the singleton and runs initTracker, which builds the network, tracker, session and
 * subject configurations and registers the tracker under the namespace sp-bdap. The track methods
 * fetch Snowplow.getDefaultTracker() on every call, so getInstance must have run first. The
 * tracker's own log output is sent back to this class through LoggerDelegate.
 */
package app.tracking2;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.AbstractEvent;
import com.snowplowanalytics.snowplow.event.ScreenView;
import com.snowplowanalytics.snowplow.event.Structured;
import com.snowplowanalytics.snowplow.network.HttpMethod;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.tracker.LogLevel;
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate;
import com.snowplowanalytics.snowplow.util.TimeMeasure;

import android.content.Context;
import android.util.Log;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Process-wide tracker setup. It implements LoggerDelegate, whose debug, error and verbose write
 * logs.
 */
public class Tracker implements LoggerDelegate {
    /**
     * The singleton, which is also passed to the tracker as its logger delegate.
     */
    private static Tracker instance;

    public static Tracker getInstance(Context context) {
        if (instance == null) {
            // The instance is created before initTracker because initTracker passes it through
            // .loggerDelegate(instance); reversing the order would pass null.
            instance = new Tracker();
            Tracker.initTracker(context.getApplicationContext());
        }
        // Re-initialises with the application context whenever Snowplow.getDefaultTracker() is null.
        if (Snowplow.getDefaultTracker() == null) {
            Tracker.initTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Builds an OkHttpClient whose TLS uses the platform's default trust store: init with a null
     * KeyStore loads the system certificates. Any setup failure is rethrown as a RuntimeException.
     */
    private static OkHttpClient createClient() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Expects the first trust manager to be an X509TrustManager; any other type throws
            // ClassCastException, which is wrapped below.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void initTracker(Context ctx) {
        // Events are sent by POST through the client built above.
        NetworkConfiguration networkConfig = new NetworkConfiguration("https://collector.example/snowplow-collector/", HttpMethod.POST)
                .okHttpClient(createClient());
        // The VERBOSE level routes all tracker logging to the delegate methods. Because
        // screenViewAutotracking is off, screens are recorded only through the trackScreenView
        // methods.
        TrackerConfiguration trackingSettings = new TrackerConfiguration("YOUR_APP_ID").logLevel(LogLevel.VERBOSE)
                                                     .loggerDelegate(instance)
                                                     .base64encoding(false)
                                                     .sessionContext(true)
                                                     .platformContext(true)
                                                     .applicationContext(true)
                                                     .exceptionAutotracking(true)
                                                     .installAutotracking(true)
                                                     .screenViewAutotracking(false)
                                                     .screenContext(true)
                                                     .diagnosticAutotracking(true)
                                                     .geoLocationContext(true)
                                                     .deepLinkContext(true);

        // Sessions time out after 60 minutes of inactivity in the foreground and 30 minutes in the
        // background.
        SessionConfiguration sessionConfig = new SessionConfiguration(new TimeMeasure(60L, TimeUnit.MINUTES), new TimeMeasure(30L, TimeUnit.MINUTES));

        SubjectConfiguration subjectConfig = new SubjectConfiguration();
        // Each run of initTracker creates a new random user id, so re-initialising changes the id
        // unless setUserId is called again.
        subjectConfig.userId(UUID.randomUUID().toString());
        Snowplow.createTracker(ctx, "sp-bdap", networkConfig, trackingSettings, sessionConfig, subjectConfig);
    }

    @Override
    public void debug(String tag, String message) {
        // Brackets the tag and prefixes the message with [TGSP] so tracker output can be filtered
        // in logcat.
        Log.d("[" + tag + "]", "[TGSP]" + message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e("[" + tag + "]", "[TGSP]" + message);
    }

    @Override
    public void verbose(String tag, String message) {
        Log.v("[" + tag + "]", "[TGSP]" + message);
    }

    public String getSessionId() {
        try {
            // Returns null after printing the trace when the tracker or its session is null.
            return Snowplow.getDefaultTracker().getSession().getSessionId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserId() {
        try {
            return Snowplow.getDefaultTracker().getSession().getUserId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setUserId(String userId) {
        // Unlike the getters above, this throws if the tracker or its subject is null.
        Snowplow.getDefaultTracker().getSubject().setUserId(userId);
    }

    public void trackEvent(String action) {
        // Builds a structured event with the fixed category "event" and the given action.
        Structured builder = new Structured("event", action);
        TrackerController client = Snowplow.getDefaultTracker();
        client.track(builder);
        Log.d("TG", "sessionId@174: " + client.getSession().getSessionId());
    }

    public void trackEventWithData(String action, Map<String, Object> data) {
        AbstractEvent builder = new Structured("event", action);
        // The data is copied into a new map under a generic self-describing schema, so later
        // changes to the caller's map do not reach the event.
        builder.customContexts.add(new SelfDescribingJson(
                "iglu:com.snowplowanalytics.iglu/anything-a/jsonschema/1-0-0",
                new HashMap<>(data)));
        TrackerController client = Snowplow.getDefaultTracker();
        client.track(builder);
        Log.d("TG", "sessionId@174: " + client.getSession().getSessionId());
    }

    public void trackScreenView(String screenName) {
        // The random UUID gives each call a new screen id, even for the same screen name.
        ScreenView screenView = new ScreenView(screenName, UUID.randomUUID());
        TrackerController client = Snowplow.getDefaultTracker();
        client.track(screenView);
        Log.d("TG", "sessionId@189: " + client.getSession().getSessionId());
    }

    public void trackScreenViewWithData(String screenName, Map<String, String> data) {
        AbstractEvent screenView = new ScreenView(screenName, UUID.randomUUID());
        // Works like trackEventWithData, but attaches the data to a screen-view event.
        screenView.customContexts.add(new SelfDescribingJson(
                "iglu:com.snowplowanalytics.iglu/anything-a/jsonschema/1-0-0",
                new HashMap<>(data)));
        TrackerController client = Snowplow.getDefaultTracker();
        client.track(screenView);
        Log.d("TG", "sessionId@189: " + client.getSession().getSessionId());
    }
}
