/*
 * Empty marker type naming a request method; it declares nothing.
 */
package app.network.http;

public interface HttpMethod {
}
