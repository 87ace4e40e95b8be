/*
 * Named network settings built fluently: the constructor fills defaults, chained setters override
 * them, and the SettingsSpec getters read them back. Fields are also public, so they can be
 * changed without the setters. A new instance is mobile, compressed, enabled, retrying, logging,
 * caching, syncing, verbose and debug, with cache mode off, no cookie provider, and secure, strict
 * and trace off.
 */
package app.model;

import app.network.contract.SettingsSpec;
import app.network.setting.CacheMode;
import app.network.setting.CookieProvider;
import app.network.setting.NetworkType;

public class Settings2 implements SettingsSpec, RequestSpec
{
    /**
     * Set by the constructor; there is no setter, though the public field can be written directly.
     */
    public String name;
    /**
     * Defaults to mobile; with no setter, only direct field writes change it.
     */
    public NetworkType networkType;
    public boolean compress;
    public boolean retry;
    public boolean logging;
    public boolean secure;
    public boolean enabled;
    /**
     * Independent of the cache flag: a new instance has cacheMode OFF while cache is true.
     */
    public CacheMode cacheMode;
    public boolean cache;
    public boolean sync;
    public boolean debug;
    public boolean verbose;
    public boolean strict;
    public boolean trace;
    public CookieProvider cookieJar;

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isLogging() {
        return logging;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * Settings2(name).setRetry(false).setDebug(false) turns both flags off and keeps every other
     * default.
     */
    public Settings2 setRetry(final boolean retry) {
        this.retry = retry;
        return this;
    }

    public Settings2 setCompress(final boolean compress) {
        this.compress = compress;
        return this;
    }

    @Override
    public boolean isRetry() {
        return retry;
    }

    @Override
    public boolean isCache() {
        return cache;
    }

    public Settings2 setTrace(final boolean trace) {
        this.trace = trace;
        return this;
    }

    public Settings2 setDebug(final boolean debug) {
        this.debug = debug;
        return this;
    }

    public Settings2 setSecure(final boolean secure) {
        this.secure = secure;
        return this;
    }

    public Settings2 setVerbose(final boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    @Override
    public boolean isStrict() {
        return strict;
    }

    public Settings2 setStrict(final boolean strict) {
        this.strict = strict;
        return this;
    }

    @Override
    public boolean isTrace() {
        return trace;
    }

    public Settings2 setCacheMode(final CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    @Override
    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public Settings2 setCookieJar(final CookieProvider cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    public Settings2 setLogging(final boolean logging) {
        this.logging = logging;
        return this;
    }

    @Override
    public boolean isVerbose() {
        return verbose;
    }

    @Override
    public boolean isCompress() {
        return compress;
    }

    public Settings2 setCache(final boolean cache) {
        this.cache = cache;
        return this;
    }

    public Settings2 setSync(final boolean sync) {
        this.sync = sync;
        return this;
    }

    @Override
    public boolean isSync() {
        return sync;
    }

    @Override
    public CookieProvider getCookieJar() {
        return cookieJar;
    }

    public Settings2 setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * The name is not checked, so null is stored and later returned by getName.
     */
    public Settings2(final String name) {
        this.name = name;
        this.networkType = NetworkType.Mobile;
        this.compress = true;
        this.cacheMode = CacheMode.OFF;
        // No cookie provider by default; getCookieJar returns null until setCookieJar is called.
        this.cookieJar = null;
        this.enabled = true;
        this.retry = true;
        this.logging = true;
        this.secure = false;
        this.cache = true;
        this.sync = true;
        this.strict = false;
        this.verbose = true;
        this.debug = true;
        this.trace = false;
    }
}
