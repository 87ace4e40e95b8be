/*
 * Empty marker type for an endpoint value; it has no members.
 */
package app.network.value;

public interface Endpoint {
}
