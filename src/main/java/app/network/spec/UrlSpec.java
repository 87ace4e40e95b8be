/*
 * Describes one request through getters: tag, scheme, URL, method, body and an OkHttp Call.
 */
package app.network.spec;

import app.network.http.Content;
import app.network.http.HttpMethod;
import app.network.http.Scheme;

import okhttp3.Call;

public interface UrlSpec {
    String getTag();

    Scheme getScheme();

    Content getBody();

    String getUrl();

    Call getCall();

    HttpMethod getMethod();
}
