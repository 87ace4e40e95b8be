package com.snowplowanalytics.snowplow.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the analytics tracker library's session (the library version with this API is not
 * served). The user id is a random id kept on the device for good; the session id stays while
 * events keep coming, and a new one starts after the foreground or background timeout passes with
 * none. The app is in the background while none of its activities is started.
 */
public class SessionController implements Application.ActivityLifecycleCallbacks {
    private static final String PREFS = "snowplow_session";
    private static final String KEY_USER_ID = "userId";

    private final String userId;
    private final long foregroundTimeoutMillis;
    private final long backgroundTimeoutMillis;
    private String sessionId;
    private long lastEventAt;
    private int startedActivities;

    SessionController(Context context, SessionConfiguration configuration) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String storedUserId = prefs.getString(KEY_USER_ID, null);
        if (storedUserId == null) {
            storedUserId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, storedUserId).apply();
        }
        userId = storedUserId;
        foregroundTimeoutMillis = configuration.foregroundTimeout.convert(TimeUnit.MILLISECONDS);
        backgroundTimeoutMillis = configuration.backgroundTimeout.convert(TimeUnit.MILLISECONDS);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized String getSessionId() {
        long now = SystemClock.elapsedRealtime();
        long timeout = startedActivities > 0 ? foregroundTimeoutMillis : backgroundTimeoutMillis;
        if (sessionId == null || now - lastEventAt > timeout) {
            sessionId = UUID.randomUUID().toString();
        }
        lastEventAt = now;
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
