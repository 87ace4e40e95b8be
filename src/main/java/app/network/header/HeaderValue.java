/*
 * Empty marker type for header values; it declares no methods.
 */
package app.network.header;

public interface HeaderValue {
}
