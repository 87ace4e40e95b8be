package com.snowplowanalytics.snowplow.tracker;

/**
 * Stands in for the analytics tracker library's log levels (the library version with this API is
 * not served).
 */
public enum LogLevel {
    OFF,
    ERROR,
    DEBUG,
    VERBOSE
}
