/*
 * Empty class registered as the type built for the secureRandom element.
 */
package sslconfig;

public class SslSecureRandomSettings {
}
