/*
 * Drives configuration loading: init reads the analytics screen asset, initialises the
 * ClientConfig singleton from its own asset, keeps a reference to it and hands the analytics JSON
 * to AnalyticsUtils.
 */
package com.lanritro.loyalty.models.config;

import android.content.Context;

import com.lanritro.loyalty.base.LPApplication;

import org.json.JSONObject;

import app.util.AnalyticsUtils;
import app.util.AssetJsonReader;

public class ConfigManager {

    private static ConfigManager configManager;
    private ClientConfig clientConfig;

    public static ConfigManager getInstance() {
        if (configManager == null) {
            configManager = new ConfigManager();
            // The static getInstance returns the object just assigned, so init runs on it once,
            // with the application context.
            configManager.getInstance().init(LPApplication.getAppContext());
        }

        return configManager;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void init(Context context) {
        JSONObject jsonObject = AssetJsonReader.readJsonAsset(context, "config/loyalty-analytics-screen.json");
        ClientConfig.getInstance().init(context);
        clientConfig = ClientConfig.getInstance();
        AnalyticsUtils.loadRemoteParams(jsonObject);
    }
}
