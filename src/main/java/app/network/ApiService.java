/*
 * Declares the backend endpoints for Retrofit, which builds an implementation at runtime. Each
 * annotation gives the HTTP method and path, @Path values fill the braces, @Query values are
 * appended as query parameters, and @Body sends the prebuilt RequestBody without further
 * conversion. Most endpoints name the language query parameter _locale while the eshop ones name
 * it lang, so a new call must use the name its route expects.
 */
package app.network;

import com.lanritro.loyalty.models.swagger.middleware.HouseholdLimitResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.payment.PaymentBlacklistResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method returns a Call that does nothing until the caller executes or enqueues it.
 */
public interface ApiService {
    @POST("/api/customer/facebook/bind")
    Call<ResponseBody> bindFacebook(@Body RequestBody body);

    /**
     * One of three calls that return a parsed model instead of a raw ResponseBody, which relies on
     * a converter registered on the Retrofit instance.
     */
    @GET("/api/household/verify-join-limit")
    Call<HouseholdLimitResponse> getJoinLimit();

    @POST("/api/customer/facebook/login")
    Call<ResponseBody> loginFacebook(@Body RequestBody body);

    @POST("/api/customer/facebook/register")
    Call<ResponseBody> registerFacebook(@Body RequestBody body);

    /**
     * Same path as updateHousehold; only the HTTP method, DELETE versus PUT, separates removal
     * from update.
     */
    @DELETE("/api/household/{householdId}")
    Call<ResponseBody> deleteHousehold(@Path("householdId") String householdId, @Query("_locale") String locale);

    @PUT("/api/household/member/{customerId}/relationship")
    Call<ResponseBody> updateMemberRelationship(@Path("customerId") String customerId, @Query("_locale") String locale, @Body RequestBody body);

    @GET("/api/config/app-version")
    Call<ResponseBody> getAppVersion(@Query("_locale") String locale);

    /**
     * lang here receives the shortened code from ApiClient.getApiLocale.
     */
    @GET("/api/customer/eshop/categories")
    Call<ResponseBody> getCategories(@Query("lang") String lang);

    @GET("/api/customer/eshop/coupons/v2")
    Call<ResponseBody> getCouponsV2(@Query("lang") String lang, @Query("page") String page, @Query("limit") String limit);

    /**
     * All four query values are strings; ApiClient converts its ints before calling.
     */
    @GET("/api/customer/eshop/coupons/v3")
    Call<ResponseBody> getCouponsV3(@Query("lang") String lang, @Query("status") String status, @Query("page") String page, @Query("pageSize") String pageSize);

    @GET("/api/customer/eshop/cart")
    Call<ResponseBody> getCart(@Query("lang") String lang);

    @GET("/api/household/member/profile")
    Call<ResponseBody> getMemberProfile(@Query("_locale") String locale);

    @GET("/api/payment_blacklist")
    Call<PaymentBlacklistResponse> getPaymentBlacklist();

    @GET("/api/promotion-banners/popup-shuffle")
    Call<ResponseBody> getPopupBanners(@Query("_locale") String locale);

    /**
     * Shares its route with submitTreasureHuntScan: GET reads the records and POST adds one.
     */
    @GET("api/earningRule/treasureHunt/campaign/{campaignId}/customer/{customerId}/scanRecords")
    Call<ResponseBody> getTreasureHuntScanRecords(@Path("campaignId") String campaignId, @Path("customerId") String customerId);

    @POST("/api/household/join")
    Call<ResponseBody> joinHousehold(@Query("_locale") String locale, @Body RequestBody body);

    @POST("/api/household")
    Call<ResponseBody> createHousehold(@Query("_locale") String locale, @Body RequestBody body);

    @POST("/api/household/{householdId}/invite-code")
    Call<ResponseBody> createInviteCode(@Path("householdId") String householdId, @Query("_locale") String locale, @Body RequestBody body);

    /**
     * POST with a body although it returns data, so the bill number travels in the JSON body
     * rather than the URL.
     */
    @POST("/api/household/members")
    Call<ResponseBody> getHouseholdMembers(@Query("_locale") String locale, @Body RequestBody body);

    @POST("/api/household/verify")
    Call<ResponseBody> verifyHousehold(@Body RequestBody body);

    @POST("/api/customer/promotion-code/verification")
    Call<ResponseBody> verifyPromotionCode(@Body RequestBody body);

    @GET("/api/household/{householdId}/verify-invite-limit")
    Call<HouseholdLimitResponse> getInviteLimit(@Path("householdId") String householdId);

    @POST("/api/household/member/household/leave")
    Call<ResponseBody> leaveHousehold(@Query("_locale") String locale, @Body RequestBody body);

    @POST("/api/household/relink")
    Call<ResponseBody> relinkHousehold(@Query("_locale") String locale, @Body RequestBody body);

    @PUT("/api/household/{householdId}")
    Call<ResponseBody> updateHousehold(@Path("householdId") String householdId, @Query("_locale") String locale, @Body RequestBody body);

    /**
     * Takes no language parameter, unlike most household and account calls here.
     */
    @POST("/api/password/set")
    Call<ResponseBody> setPassword(@Body RequestBody body);

    @POST("/api/household/member/points/transfer")
    Call<ResponseBody> transferPoints(@Query("_locale") String locale, @Body RequestBody body);

    @POST("/api/earningRule/treasureHunt/campaign/{campaignId}/customer/{customerId}/scanRecords")
    Call<ResponseBody> submitTreasureHuntScan(@Path("campaignId") String campaignId, @Path("customerId") String customerId, @Query("_locale") String locale, @Body RequestBody body);

    /**
     * Still requires a body; ApiClient passes an empty JSON object.
     */
    @POST("/api/customer/facebook/unbind")
    Call<ResponseBody> unbindFacebook(@Body RequestBody body);

    @POST("/api/customer/eshop/coupons/use")
    Call<ResponseBody> useCoupon(@Query("lang") String lang, @Body RequestBody body);

    @POST("/api/customer/eshop/coupons/validate")
    Call<ResponseBody> validateCoupon(@Body RequestBody body);
}
