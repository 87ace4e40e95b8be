/*
 * Exposes one boxed Integer constant, 443, the standard HTTPS port.
 */
package app.attrs;

public final class PortConfig {

    public static final Integer HTTPS_PORT = 443;

}
