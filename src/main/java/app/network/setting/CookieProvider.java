/*
 * Empty marker type for the cookie source named in the settings.
 */
package app.network.setting;

public interface CookieProvider {
}
