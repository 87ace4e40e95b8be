package sslconfig;

/**
 * Bound under "ssl", and its child sections are bound in SslConfigurer.
 */
public class SslSettings extends SslBaseSettings {
}
