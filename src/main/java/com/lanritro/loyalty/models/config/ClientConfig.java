/*
 * Loads the client configuration from a bundled JSON asset into a RootConfig with Gson and exposes
 * it through a lazily created singleton. init has to run before getRootConfig, which returns null
 * until then. The org.json object is turned back into text so that Gson can map it onto
 * RootConfig's fields.
 */
package com.lanritro.loyalty.models.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.config.clientconfig.RootConfig;

import org.json.JSONObject;

import app.util.AssetJsonReader;

public class ClientConfig {

    private static ClientConfig clientConfig;
    private RootConfig rootConfig;

    public static ClientConfig getInstance() {
        if (clientConfig == null) {
            clientConfig = new ClientConfig();
        }

        return clientConfig;
    }

    public RootConfig getRootConfig() {
        return rootConfig;
    }

    public void init(Context context) {
        JSONObject jsonObject = AssetJsonReader.readJsonAsset(context, "config/loyalty-app-configuration-1.0.json");
        Gson gson = new GsonBuilder().create();
        rootConfig = gson.fromJson(jsonObject.toString(), RootConfig.class);
    }
}
