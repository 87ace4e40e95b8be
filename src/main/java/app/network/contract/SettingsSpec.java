/*
 * Read-only network client settings: a name, the network type, the cache mode, a cookie provider
 * and a set of boolean switches such as logging and retry.
 */
package app.network.contract;

import app.network.setting.CacheMode;
import app.network.setting.CookieProvider;
import app.network.setting.NetworkType;

public interface SettingsSpec {
    String getName();

    NetworkType getNetworkType();

    boolean isLogging();

    boolean isRetry();

    boolean isCache();

    boolean isStrict();

    boolean isTrace();

    CacheMode getCacheMode();

    boolean isEnabled();

    boolean isDebug();

    boolean isVerbose();

    boolean isCompress();

    boolean isSync();

    CookieProvider getCookieJar();
}
