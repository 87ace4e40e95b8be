package app.attrs;

import java.net.URI;

/**
 * The one host setting. The system property "loyalty.server", when set to a base URL such as
 * "http://127.0.0.1:8080", sends every URL built for the connector, sign-on and web-shop hosts to
 * that scheme, host and port, keeping the path and query. Unset, the hosts named in the code apply.
 */
public final class ServerConfig {

    public static final String PROPERTY = "loyalty.server";

    public static String resolve(URI uri) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return uri.toString();
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String url = server + (uri.getRawPath() == null ? "" : uri.getRawPath());
        if (uri.getRawQuery() != null) {
            url += "?" + uri.getRawQuery();
        }
        if (uri.getRawFragment() != null) {
            url += "#" + uri.getRawFragment();
        }
        return url;
    }
}
