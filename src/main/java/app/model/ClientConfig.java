/*
 * Mutable client network options held in public fields with defaults: single request mode, at most
 * 150 requests and 15 connections, and matching read and connect timeouts. The policy starts null.
 */
package app.model;

import app.network.http.Payload;
import app.network.option.ClientPolicy;
import app.network.option.RequestMode;
import app.network.spec.ClientOptions;

import android.text.format.DateUtils;

public class ClientConfig implements RequestSpec, ClientOptions
{
    public RequestMode mode=RequestMode.Single;
    public int maxRequests = 150;
    public int maxConnections = 15;
    /**
     * SECOND_IN_MILLIS is 1000, so both timeouts start at 40 × 1000 = 40000 milliseconds.
     */
    public long readTimeout = 40 * DateUtils.SECOND_IN_MILLIS;
    public long connectTimeout = 40 * DateUtils.SECOND_IN_MILLIS;
    public ClientPolicy policy;

    /**
     * This configuration never supplies a request body.
     */
    @Override
    public Payload getBody() {
        return null;
    }

    @Override
    public RequestMode getMode() {
        return mode;
    }

    @Override
    public int getMaxRequests() {
        return maxRequests;
    }

    @Override
    public long getReadTimeout() {
        return readTimeout;
    }

    @Override
    public long getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getMaxConnections() {
        return maxConnections;
    }

    @Override
    public ClientPolicy getPolicy() {
        return policy;
    }

    public ClientConfig() {

    }
}
