/*
 * Empty marker type for a client's body; it declares no members.
 */
package app.network.http;

public interface Payload {
}
