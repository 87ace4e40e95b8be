/*
 * Request description with endpoint, method, content type and accepted type, each set once in the
 * constructor and exposed as final public fields.
 */
package app.model;

import app.network.value.Endpoint;

public class Request implements RequestSpec
{
    public Request(Endpoint url, String method, String contentType, String accept) {
        this.url = url;
        this.method = method;
        this.contentType = contentType;
        this.accept = accept;
    }

    public final Endpoint url;
    public final String method;
    public final String contentType;
    public final String accept;
}
