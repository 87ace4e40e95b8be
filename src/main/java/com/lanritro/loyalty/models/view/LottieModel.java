/*
 * Loads an animation JSON document from the app assets and scans the names of its top-level
 * "layers" array for one specific layer.
 */
package com.lanritro.loyalty.models.view;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AssetJsonReader;

public class LottieModel {

    JSONObject mLottieJson;

    public LottieModel(Context context, String fileName) {

        // Only names ending in ".json" are read; any other name leaves mLottieJson null.
        if (fileName.endsWith(".json")) {
            JSONObject lottieObj = AssetJsonReader.readJsonAsset(context, fileName);
            mLottieJson = lottieObj;
        }

    }

    public void setColor(String color) {
        try {
            JSONArray jsonArray = mLottieJson.getJSONArray("layers");


            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String name = obj.getString("nm");
                if (name.equals("BALL GRADIENT")) {

                }
            }
        } catch (JSONException e) {
            // A missing "layers" array or a layer without "nm" throws, and the exception is only
            // printed.
            e.printStackTrace();
        }
    }
}
