/*
 * Empty marker type for a client policy; it has no members.
 */
package app.network.option;

public interface ClientPolicy {
}
