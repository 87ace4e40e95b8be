package app.tracking2;

import T3.e_2;
import T3.f_2;
import T3.g_2;
import T3.h_2;

import android.content.Context;
import android.util.Log;

import h4.c_2;
import h4.d_2;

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
 * Process-wide tracker setup. It implements d_2, whose a, b and c write debug, error and verbose
 * logs.
 */
public class Tracker implements d_2 {
    private static Tracker instance;

    public static Tracker getInstance(Context context) {
        if (instance == null) {
            // The instance is created before initTracker because initTracker passes it through
            // .p(instance); reversing the order would pass null.
            instance = new Tracker();
            Tracker.initTracker(context.getApplicationContext());
        }
        // Re-initialises with the application context whenever S3.a_2.b() is null.
        if (S3.a_2.b() == null) {
            Tracker.initTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Uses the platform default trust store (null KeyStore) and its first trust manager. Any setup
     * failure is rethrown unchecked and aborts initTracker.
     */
    private static OkHttpClient createClient() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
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
        e_2 networkConfig = new e_2("https://collector.example/snowplow-collector/", f4.a_2.POST)
                .f(createClient());
        h_2 trackingSettings = new h_2("YOUR_APP_ID").n(c_2.VERBOSE)
                                                     .p(instance)
                                                     .c(false)
                                                     .z(true)
                                                     .s(true)
                                                     .a(true)
                                                     .i(true)
                                                     .l(true)
                                                     .w(false)
                                                     .v(true)
                                                     .g(true)
                                                     .j(true)
                                                     .f(true);

        f_2 sessionConfig = new f_2(new i4.c_2(60L, TimeUnit.MINUTES), new i4.c_2(30L, TimeUnit.MINUTES));

        g_2 subjectConfig = new g_2();
        // A new random UUID on every initTracker call, so it differs for each process and each
        // re-initialisation.
        subjectConfig.b(UUID.randomUUID().toString());
        S3.a_2.a(ctx, "sp-bdap", networkConfig, trackingSettings, sessionConfig, subjectConfig);
    }

    @Override
    public void a(String tag, String message) {
        Log.d("[" + tag + "]", "[TGSP]" + message);
    }

    @Override
    public void b(String tag, String message) {
        Log.e("[" + tag + "]", "[TGSP]" + message);
    }

    @Override
    public void c(String tag, String message) {
        Log.v("[" + tag + "]", "[TGSP]" + message);
    }

    /**
     * Null when the client or its session data is missing; the NullPointerException is caught.
     */
    public String getSessionId() {
        try {
            return S3.a_2.b().b().w();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserId() {
        try {
            return S3.a_2.b().b().a();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No null guard, so this throws if called before initialisation.
     */
    public void setUserId(String userId) {
        S3.a_2.b().getSubject().j(userId);
    }

    /**
     * The session-id log reads the client's session, so this throws if tracking is not
     * initialised.
     */
    public void trackEvent(String action) {
        W3.g_2 builder = new W3.g_2("event", action);
        U3.c_2 client = S3.a_2.b();
        client.h(builder);
        Log.d("TG", "sessionId@174: " + client.b().w());
    }

    /**
     * data must be non-null. It is copied shallowly, so later changes by the caller do not reach
     * the event.
     */
    public void trackEventWithData(String action, Map<String, Object> data) {
        W3.a_2 builder = new W3.g_2("event", action);
        builder.a.add(new g4.b_2(
                "iglu:com.snowplowanalytics.iglu/anything-a/jsonschema/1-0-0",
                new HashMap<>(data)));
        U3.c_2 client = S3.a_2.b();
        client.h(builder);
        Log.d("TG", "sessionId@174: " + client.b().w());
    }

    public void trackScreenView(String screenName) {
        W3.e_2 screenView = new W3.e_2(screenName, UUID.randomUUID());
        U3.c_2 client = S3.a_2.b();
        client.h(screenView);
        Log.d("TG", "sessionId@189: " + client.b().w());
    }

    /**
     * Same as trackScreenView plus a data entry; each screen view gets a new random UUID.
     */
    public void trackScreenViewWithData(String screenName, Map<String, String> data) {
        W3.a_2 screenView = new W3.e_2(screenName, UUID.randomUUID());
        screenView.a.add(new g4.b_2(
                "iglu:com.snowplowanalytics.iglu/anything-a/jsonschema/1-0-0",
                new HashMap<>(data)));
        U3.c_2 client = S3.a_2.b();
        client.h(screenView);
        Log.d("TG", "sessionId@189: " + client.b().w());
    }
}
