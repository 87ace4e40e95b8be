package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.util.TimeMeasure;

/**
 * Stands in for the analytics tracker library's session settings (the library version with this
 * API is not served): a session ends after this long without events, in the foreground or the
 * background.
 */
public class SessionConfiguration {
    public final TimeMeasure foregroundTimeout;
    public final TimeMeasure backgroundTimeout;

    public SessionConfiguration(TimeMeasure foregroundTimeout, TimeMeasure backgroundTimeout) {
        this.foregroundTimeout = foregroundTimeout;
        this.backgroundTimeout = backgroundTimeout;
    }
}
