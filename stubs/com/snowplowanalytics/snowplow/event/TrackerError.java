package com.snowplowanalytics.snowplow.event;

/**
 * Stands in for the analytics tracker library's error event (the library version with this API is
 * not served).
 */
public class TrackerError extends AbstractEvent {
    private final String source;
    private final String message;

    public TrackerError(String source, String message) {
        this.source = source;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TrackerError{source=" + source + ", message=" + message + ", contexts=" + customContexts + "}";
    }
}
