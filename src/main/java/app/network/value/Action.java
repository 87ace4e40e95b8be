/*
 * Empty marker type for a message's primary or secondary action.
 */
package app.network.value;

public interface Action {
}
