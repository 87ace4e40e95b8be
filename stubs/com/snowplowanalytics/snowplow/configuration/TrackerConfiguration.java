/*
 * Collects tracker settings through setters that each store one value and return the same object
 * for chaining; TrackerController reads the app id, the log level and the logger.
 */
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.tracker.LogLevel;
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate;

/**
 * Stands in for the analytics tracker library's tracker settings (the library version with this
 * API is not served). The stand-in tracker uses the app id, the log level and the logger; the
 * context and auto-tracking switches are only kept.
 */
public class TrackerConfiguration {
    public final String appId;
    public LogLevel logLevel = LogLevel.OFF;
    public LoggerDelegate loggerDelegate;
    boolean base64encoding = true;
    /**
     * Each context and auto-tracking switch starts off in this stub, unlike the library, which
     * turns several of them on by default.
     */
    boolean applicationContext;
    boolean deepLinkContext;
    boolean diagnosticAutotracking;
    boolean exceptionAutotracking;
    boolean geoLocationContext;
    boolean installAutotracking;
    boolean platformContext;
    boolean screenContext;
    boolean screenViewAutotracking;
    boolean sessionContext;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    public TrackerConfiguration logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public TrackerConfiguration loggerDelegate(LoggerDelegate loggerDelegate) {
        this.loggerDelegate = loggerDelegate;
        return this;
    }

    public TrackerConfiguration base64encoding(boolean value) {
        base64encoding = value;
        return this;
    }

    public TrackerConfiguration applicationContext(boolean value) {
        applicationContext = value;
        return this;
    }

    public TrackerConfiguration deepLinkContext(boolean value) {
        deepLinkContext = value;
        return this;
    }

    public TrackerConfiguration diagnosticAutotracking(boolean value) {
        diagnosticAutotracking = value;
        return this;
    }

    public TrackerConfiguration exceptionAutotracking(boolean value) {
        exceptionAutotracking = value;
        return this;
    }

    public TrackerConfiguration geoLocationContext(boolean value) {
        geoLocationContext = value;
        return this;
    }

    public TrackerConfiguration installAutotracking(boolean value) {
        installAutotracking = value;
        return this;
    }

    public TrackerConfiguration platformContext(boolean value) {
        platformContext = value;
        return this;
    }

    public TrackerConfiguration screenContext(boolean value) {
        screenContext = value;
        return this;
    }

    public TrackerConfiguration screenViewAutotracking(boolean value) {
        screenViewAutotracking = value;
        return this;
    }

    public TrackerConfiguration sessionContext(boolean value) {
        sessionContext = value;
        return this;
    }
}
