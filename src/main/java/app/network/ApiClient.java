/*
 * Turns typed arguments into JSON request bodies and hands them to the Retrofit-generated
 * ApiService, returning each Call unexecuted so the caller decides when to run it. Bodies are
 * built with JSONObject or with Gson over a map or model and are sent as application/json, and
 * most calls also pass the language resolved from the weakly held context at call time. Where
 * JSONObject.put is used, a JSONException is either caught, printed and the request still sent, or
 * declared for the caller to handle.
 */
package app.network;

import app.payment.PaymentBlacklistResponse;
import app.util.LocaleHelper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanritro.loyalty.models.register.facebook.Facebook;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdLimitResponse;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfile;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ApiClient {
    /**
     * Created once from the Retrofit instance and reused for every request.
     */
    private ApiService api;
    private WeakReference<Context> contextRef;

    public ApiClient(WeakReference<Context> contextRef, Retrofit retrofit) {
        this.contextRef = contextRef;
        this.api = retrofit.create(ApiService.class);
    }

    private String getLocale() {
        // Resolved on each call, so a language change applies to the next request built.
        return LocaleHelper.resolveLanguageCode(this.contextRef.get());
    }

    private String getApiLocale() {
        String code = LocaleHelper.resolveLanguageCode(this.contextRef.get());
        // Example: "en_US" or "EN_us" becomes "en", and every other code passes through unchanged;
        // only getCategories uses this form.
        return code.equalsIgnoreCase("en_US") ? "en" : code;
    }

    /**
     * points goes in as a JSON number and receiver as a string; for example 50 and "C1" give
     * {"points":50,"receiver":"C1"}.
     */
    public Call<ResponseBody> transferPoints(int points, String receiver) {
        JSONObject params = new JSONObject();
        try {
            params.put("points", points);
            params.put("receiver", receiver);
        } catch (JSONException e) {
            // The trace is printed and the request is still built from whatever fields were set
            // before the failure.
            e.printStackTrace();
        }
        return this.api.transferPoints(getLocale(), RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * campaignId and customerId go into the URL path; only the scanned code is in the body.
     */
    public Call<ResponseBody> submitTreasureHuntScan(String campaignId, String customerId, String scannedCode) {
        JSONObject params = new JSONObject();
        try {
            params.put("scannedCode", scannedCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.api.submitTreasureHuntScan(campaignId, customerId, getLocale(), RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Declares JSONException instead of catching it. The body has the shape
     * {"originalHousehold":{"gasBillNumber":…,"registeredName":…},"newHousehold":{same two keys}}.
     */
    public Call<ResponseBody> relinkHousehold(HouseholdProfile originalHousehold, HouseholdProfile newHousehold) throws JSONException {
        JSONObject origin = new JSONObject();
        origin.put("gasBillNumber", originalHousehold.getGasBillNumber());
        origin.put("registeredName", originalHousehold.getRegisteredName());
        JSONObject newParam = new JSONObject();
        newParam.put("gasBillNumber", newHousehold.getGasBillNumber());
        newParam.put("registeredName", newHousehold.getRegisteredName());
        JSONObject params = new JSONObject();
        params.put("originalHousehold", origin);
        params.put("newHousehold", newParam);
        return this.api.relinkHousehold(getLocale(), RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Sends no language parameter; the body carries the new password under new_password.
     */
    public Call<ResponseBody> setPassword(String newPassword) {
        JSONObject params = new JSONObject();
        try {
            params.put("new_password", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.api.setPassword(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Each map entry is copied into a nested updateFields object; for example
     * {"householdName":"Home"} with bill number B yields
     * {"gasBillNumber":"B","updateFields":{"householdName":"Home"}}. An empty map sends an empty
     * updateFields object.
     */
    public Call<ResponseBody> updateHousehold(String householdId, String gasBillNumber, Map<String, String> householdInfoMap) throws JSONException {
        JSONObject updateFields = new JSONObject();
        for (String key : householdInfoMap.keySet()) {
            updateFields.put(key, householdInfoMap.get(key));
        }
        JSONObject json = new JSONObject();
        json.put("gasBillNumber", gasBillNumber);
        json.put("updateFields", updateFields);
        return this.api.updateHousehold(householdId, getLocale(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    /**
     * customerId picks the member in the path; relationship and iconId form the body, and a
     * JSONException goes to the caller.
     */
    public Call<ResponseBody> updateMemberRelationship(String customerId, String relationShip, String iconId) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("relationship", relationShip);
        params.put("iconId", iconId);
        return this.api.updateMemberRelationship(customerId, getLocale(), RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Sends snake_case keys and passes the language as the lang query parameter rather than
     * _locale.
     */
    public Call<ResponseBody> useCoupon(String staff_code, int coupon_id, String remarks, String coupon_code) {
        JSONObject params = new JSONObject();
        try {
            params.put("staff_code", staff_code);
            params.put("coupon_id", coupon_id);
            params.put("remarks", remarks);
            params.put("coupon_code", coupon_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.api.useCoupon(getLocale(), RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    public Call<ResponseBody> validateCoupon(String staff_code, String coupon_code) {
        Map<String, String> params = new HashMap<>();
        params.put("staff_code", staff_code);
        params.put("coupon_code", coupon_code);
        // Unlike useCoupon, this sends no language parameter.
        return this.api.validateCoupon(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params)));
    }

    public Call<ResponseBody> createHousehold(String gasBillNumber, String registeredName, String householdName) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("gasBillNumber", gasBillNumber);
        json.put("registeredName", registeredName);
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the fixed
        // name "My HouseHold".
        if (TextUtils.isEmpty(householdName)) {
            json.put("householdName", "My HouseHold");
        } else {
            json.put("householdName", householdName);
        }
        return this.api.createHousehold(getLocale(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    public Call<ResponseBody> verifyHousehold(String gasBillNumber, String registeredName) {
        HashMap hashMap = new HashMap();
        hashMap.put("gasBillNumber", gasBillNumber);
        hashMap.put("registeredName", registeredName);
        return this.api.verifyHousehold(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(hashMap)));
    }

    public Call<ResponseBody> deleteHousehold(String householdId) {
        // No body: only the path id and the language are sent.
        return this.api.deleteHousehold(householdId, getLocale());
    }

    public Call<ResponseBody> bindFacebook(String fb_access_token) {
        JSONObject params = new JSONObject();
        try {
            params.put("access_token", fb_access_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.api.bindFacebook(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Same body as bindFacebook, a single access_token field, sent to the login endpoint.
     */
    public Call<ResponseBody> loginFacebook(String fb_access_token) {
        JSONObject params = new JSONObject();
        try {
            params.put("access_token", fb_access_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.api.loginFacebook(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    public Call<ResponseBody> registerFacebook(Facebook facebook) {
        // The whole model is serialized by Gson, so its Gson field mapping decides the JSON keys.
        return this.api.registerFacebook(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(facebook)));
    }

    public Call<ResponseBody> unbindFacebook() {
        JSONObject params = new JSONObject();
        // No fields are put, so the body sent is the empty object {}.
        return this.api.unbindFacebook(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    public Call<ResponseBody> getAppVersion() {
        return this.api.getAppVersion(getLocale());
    }

    public Call<ResponseBody> getCategories() {
        // Uses the shortened language code from getApiLocale.
        return this.api.getCategories(getApiLocale());
    }

    public Call<ResponseBody> getCouponsV2(String page, String limit) {
        return this.api.getCouponsV2(getLocale(), page, limit);
    }

    public Call<ResponseBody> getCouponsV3(int status, int page, int pageSize) {
        // The integers are turned into strings for the query; for example status 1, page 2 and
        // pageSize 20 go out as "1", "2" and "20".
        return this.api.getCouponsV3(getLocale(), String.valueOf(status), String.valueOf(page), String.valueOf(pageSize));
    }

    public Call<ResponseBody> getCart() {
        return this.api.getCart(getLocale());
    }

    /**
     * Same two body keys as updateMemberRelationship, but here the household id in the path
     * selects the target.
     */
    public Call<ResponseBody> createInviteCode(String householdId, String relationship, String iconId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("relationship", relationship);
        json.put("iconId", iconId);
        return this.api.createInviteCode(householdId, getLocale(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    public Call<HouseholdLimitResponse> getInviteLimit(String houseHoldId) {
        // Returns a typed Call, so the response is parsed by the converter set on the Retrofit
        // instance given to the constructor.
        return this.api.getInviteLimit(houseHoldId);
    }

    public Call<HouseholdLimitResponse> getJoinLimit() {
        return this.api.getJoinLimit();
    }

    /**
     * A lookup that still sends the bill number in a POST body, and declares JSONException.
     */
    public Call<ResponseBody> getHouseholdMembers(String gasBillNumber) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("gasBillNumber", gasBillNumber);
        return this.api.getHouseholdMembers(getLocale(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    public Call<ResponseBody> getMemberProfile() {
        return this.api.getMemberProfile(getLocale());
    }

    public Call<ResponseBody> getPopupBanners() {
        return this.api.getPopupBanners(getLocale());
    }

    public Call<ResponseBody> verifyPromotionCode(String promotionCode) {
        JSONObject params = new JSONObject();
        try {
            params.put("promotion_code", promotionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.api.verifyPromotionCode(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    public Call<ResponseBody> getTreasureHuntScanRecords(String campaignId, String customerId) {
        // Neither language nor body: both ids go into the URL path.
        return this.api.getTreasureHuntScanRecords(campaignId, customerId);
    }

    public Call<PaymentBlacklistResponse> getPaymentBlacklist() {
        return this.api.getPaymentBlacklist();
    }

    public Call<ResponseBody> joinHousehold(String inviteCode) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("inviteCode", inviteCode);
        return this.api.joinHousehold(getLocale(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    public Call<ResponseBody> leaveHousehold(HouseholdProfile householdProfile) throws JSONException {
        JSONObject json = new JSONObject();
        // Only the bill number identifies the household to leave; the profile's other fields are
        // not sent.
        json.put("gasBillNumber", householdProfile.getGasBillNumber());
        return this.api.leaveHousehold(getLocale(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }
}
