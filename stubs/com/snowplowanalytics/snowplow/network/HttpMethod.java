package com.snowplowanalytics.snowplow.network;

/**
 * Stands in for the analytics tracker library's HTTP method setting (the library version with this
 * API is not served).
 */
public enum HttpMethod {
    GET,
    POST
}
