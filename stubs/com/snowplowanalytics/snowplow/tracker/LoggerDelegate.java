package com.snowplowanalytics.snowplow.tracker;

/**
 * Stands in for the analytics tracker library's log sink (the library version with this API is
 * not served).
 */
public interface LoggerDelegate {
    void debug(String tag, String message);

    void error(String tag, String message);

    void verbose(String tag, String message);
}
