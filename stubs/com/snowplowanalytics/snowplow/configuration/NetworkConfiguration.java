package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.network.HttpMethod;

import okhttp3.OkHttpClient;

/**
 * Stands in for the analytics tracker library's collector settings (the library version with this
 * API is not served). The stand-in tracker sends nothing, so these are only kept.
 */
public class NetworkConfiguration {
    final String endpoint;
    final HttpMethod method;
    OkHttpClient okHttpClient;

    public NetworkConfiguration(String endpoint, HttpMethod method) {
        this.endpoint = endpoint;
        this.method = method;
    }

    public NetworkConfiguration okHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }
}
