package com.snowplowanalytics.snowplow.configuration;

/**
 * Stands in for the analytics tracker library's subject settings (the library version with this
 * API is not served).
 */
public class SubjectConfiguration {
    public String userId;

    public SubjectConfiguration userId(String userId) {
        this.userId = userId;
        return this;
    }
}
