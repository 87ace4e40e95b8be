/*
 * Cache modes; OFF is the only constant this enum defines.
 */
package app.network.setting;

public enum CacheMode {
    OFF
}
