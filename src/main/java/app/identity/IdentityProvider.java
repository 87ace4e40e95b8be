/*
 * Maps an object of type T to the ComponentIdentity that keys it.
 */
package app.identity;

public interface IdentityProvider<T> {
    ComponentIdentity identify(T activity);
}
