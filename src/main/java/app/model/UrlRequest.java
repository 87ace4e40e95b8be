/*
 * Request target whose constructor normalises the URL to an http or https scheme and records which
 * one, and which also carries an optional body, tag and HTTP call. Only the call has a chaining
 * setter; body and tag are public fields set directly.
 */
package app.model;

import app.network.http.Content;
import app.network.http.HttpMethod;
import app.network.http.Scheme;
import app.network.spec.UrlSpec;

import android.net.Uri;

import java.util.Objects;

import okhttp3.Call;

public class UrlRequest implements UrlSpec, RequestSpec
{
    private String url;
    private HttpMethod method;
    private Scheme scheme;
    public Content body;
    public String tag;
    public Call call;

    public UrlRequest setCall(Call call) {
        this.call = call;
        return this;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Scheme getScheme() {
        return scheme;
    }

    @Override
    public Content getBody() {
        return body;
    }

    /**
     * A null method or url throws NullPointerException during construction.
     */
    public UrlRequest(String url, HttpMethod method) {
        this.method = Objects.requireNonNull(method);
        String scheme = Uri.parse(Objects.requireNonNull(url)).getScheme();
        // With no scheme, HTTPS is assumed and the https prefix is added, so a bare host and path
        // becomes an https address.
        if (scheme == null) {
            this.scheme = Scheme.HTTPS;
            this.url = "https://" + url;
        } else if (scheme.equalsIgnoreCase("http")) {
            this.scheme = Scheme.HTTP;
            this.url = url;
        } else if (scheme.equalsIgnoreCase("https")) {
            this.scheme = Scheme.HTTPS;
            this.url = url;
        } else {
            this.scheme = Scheme.HTTPS;
            this.url = "https://" + url;
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Call getCall() {
        return call;
    }

    @Override
    public HttpMethod getMethod() {
        return method;
    }
}
