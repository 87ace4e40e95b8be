/*
 * Client options read through getters: the body, the request mode, request and connection limits,
 * read and connect timeouts, and a policy.
 */
package app.network.spec;

import app.network.http.Payload;
import app.network.option.ClientPolicy;
import app.network.option.RequestMode;

public interface ClientOptions {
    Payload getBody();

    RequestMode getMode();

    int getMaxRequests();

    long getReadTimeout();

    long getConnectTimeout();

    int getMaxConnections();

    ClientPolicy getPolicy();
}
