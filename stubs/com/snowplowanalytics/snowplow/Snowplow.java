package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

/**
 * Stands in for the analytics tracker library's entry point (the library version with this API is
 * not served): the tracker created last is the default one.
 */
public final class Snowplow {
    private static TrackerController defaultTracker;

    private Snowplow() {
    }

    public static synchronized TrackerController createTracker(Context context, String namespace,
                                                               NetworkConfiguration network,
                                                               TrackerConfiguration tracker,
                                                               SessionConfiguration session,
                                                               SubjectConfiguration subject) {
        defaultTracker = new TrackerController(context, namespace, tracker, session, subject);
        return defaultTracker;
    }

    public static synchronized TrackerController getDefaultTracker() {
        return defaultTracker;
    }
}
