/*
 * Empty marker type for a request body; it declares no methods.
 */
package app.network.http;

public interface Content {
}
