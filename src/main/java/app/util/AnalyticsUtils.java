/*
 * Sends analytics events and screen views to Firebase Analytics and echoes each one to logcat.
 * Every event helper builds a Bundle and passes it through logEvent. The campaign helpers share
 * one set of item fields, filled by putCampaignParams. Separately, loadRemoteParams parses a JSON
 * object into the static remoteParams map, which stays null until that method has run.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class AnalyticsUtils {
    private static final String TAG = "[AnalyticsUtils]";
    /**
     * Written only by loadRemoteParams, which replaces the whole map on each call rather than
     * merging into it.
     */
    public static Map<String, String> remoteParams;

    public static void logEvent(Activity activity, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(activity).logEvent(eventName, params);

        Log.d(TAG, "event: " + eventName);
        // Each entry is logged as key = "value" after the event has been sent, so this loop does
        // not change what Firebase receives.
        for (String key : params.keySet()) {
            Log.d(TAG, key + " = \"" + params.get(key) + "\"");
        }
    }

    public static void logEventWithContent(Activity activity, String eventName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("content", value);
        logEvent(activity, eventName, bundle);
    }

    public static void logCampaignEvent(Activity activity, String eventName, Campaign campaign) {
        Bundle bundle = new Bundle();
        putCampaignParams(bundle, campaign);
        logEvent(activity, eventName, bundle);
    }

    public static void logCouponRedeem(Activity activity, Campaign campaign, int quantity) {
        Bundle bundle = new Bundle();
        putCampaignParams(bundle, campaign);
        // Quantity is sent as a string, like every other parameter built here.
        bundle.putString("quantity", String.valueOf(quantity));
        logEvent(activity, "coupon_redeem_submit", bundle);
    }

    public static void logViewItem(Activity activity, Campaign campaign, String source) {
        Bundle bundle = new Bundle();
        putCampaignParams(bundle, campaign);
        bundle.putString("source", source);
        logEvent(activity, "view_item", bundle);
    }

    public static void logWebviewOpen(Activity activity, String url) {
        logEventWithContent(activity, "webview_open", url);
    }

    public static void loadRemoteParams(JSONObject analyticsObject) {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        // The JSONObject is turned into its string form so Gson can map it. The TypeToken subclass
        // keeps the generic HashMap<String, String> type at runtime, so every value is read as a
        // string.
        remoteParams = gson.fromJson(analyticsObject.toString(), type);
    }

    private static void putCampaignParams(Bundle bundle, Campaign campaign) {
        // Categories are joined with '|', so ["Food", "Drinks"] becomes "Food|Drinks".
        String categories = StringUtils.join(campaign.getCategories(), "|");
        bundle.putString("item_id", campaign.getCampaignId());
        bundle.putString("item_name", campaign.getName());
        bundle.putString("item_category", categories);
        bundle.putString("item_type", campaign.getFeatured() ? "Feature" : "Normal");
    }

    public static void logScreen(Activity activity, String name) {
        // The same name is passed as both the screen name and the screen class override.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, name, name);
        Log.d(TAG, "screen: " + name);
    }
}
