/*
 * Network kinds; Mobile is the only constant this enum defines.
 */
package app.network.setting;

public enum NetworkType {
    Mobile
}
