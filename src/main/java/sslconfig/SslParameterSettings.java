package sslconfig;

import support.SettingsBase;

/**
 * Bound as the "parameters" section of SslSettings.
 */
public class SslParameterSettings extends SettingsBase {
}
