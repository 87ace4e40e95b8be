/*
 * Retrofit calls for the loyalty server. Each one returns the raw ResponseBody for the caller to
 * parse, for example into ApiResponse. Most send the language as the "_locale" query parameter.
 * The voucher and reward calls send it as a header instead, and the config, app-config and
 * earning-rule calls send no language at all. Body-carrying calls take a ready-built RequestBody,
 * and each {name} in a path is filled from the matching @Path argument.
 */
package app.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations behind LoyaltyApiClient. Its method names are LoyaltyApiClient's;
 * the paths follow what each method's callers use it for. The SSO client serves the password,
 * activation-resend and contact-check calls; the connector clients serve the rest.
 */
public interface LoyaltyService {

    /**
     * Posts the request body to the token endpoint. The adapter's password check treats a 400 or
     * 401 reply from the client's refreshJwt as a wrong password.
     */
    @POST("/api/customer/v2/token")
    Call<ResponseBody> refreshJwt(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * Posts to the token refresh endpoint; the body is passed through unchanged.
     */
    @POST("/api/customer/v2/token/refresh")
    Call<ResponseBody> verifyJwt(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * A GET whose only parameter is the language.
     */
    @GET("/api/customer/profile")
    Call<ResponseBody> getInboxMessages(@Query("_locale") String lang);

    /**
     * A plain GET on the customer status path with the language as its only parameter.
     */
    @GET("/api/customer/status")
    Call<ResponseBody> logout(@Query("_locale") String lang);

    @GET("/api/customer/inbox/messages")
    Call<ResponseBody> getInboxMessageList(@Query("_locale") String lang);

    @GET("/api/customer/inbox/unread-count")
    Call<ResponseBody> getCustomerInfo(@Query("_locale") String lang);

    /**
     * Reads the levels list; it takes the language and nothing else.
     */
    @GET("/api/customer/levels")
    Call<ResponseBody> getMessageCount(@Query("_locale") String lang);

    @GET("/api/customer/campaign/categories")
    Call<ResponseBody> getHouseholdList(@Query("_locale") String lang);

    @GET("/api/customer/campaign/available")
    Call<ResponseBody> forgotPasswordByContact(@Query("_locale") String lang, @Query("page") String page, @Query("perPage") String perPage,
                                               @Query("categoryId") String categoryId, @Query("sort") String sort, @Query("isFeatured") String isFeatured);

    @GET("/api/customer/campaign/available")
    Call<ResponseBody> registerCustomer(@Query("_locale") String lang, @Query("page") String page, @Query("perPage") String perPage,
                                        @Query("categoryId") String categoryId, @Query("sort") String sort, @Query("isExclusive") String isExclusive);

    /**
     * The unfiltered campaign list, with paging, category and sort as strings.
     */
    @GET("/api/customer/campaign/available")
    Call<ResponseBody> getCampaigns(@Query("_locale") String lang, @Query("page") String page, @Query("perPage") String perPage,
                                    @Query("categoryId") String categoryId, @Query("sort") String sort);

    /**
     * perPage comes before page here, while the campaign calls put page first. Both are Strings,
     * so swapping them at a call site compiles but changes the paging.
     */
    @GET("/api/customer/activities")
    Call<ResponseBody> getMemberStatus(@Query("_locale") String lang, @Query("perPage") String perPage, @Query("page") String page);

    /**
     * Retrofit URL-encodes the campaignId before putting it into the path.
     */
    @GET("/api/customer/campaign/{campaignId}")
    Call<ResponseBody> getBanner(@Path("campaignId") String campaignId, @Query("_locale") String lang);

    /**
     * The language comes first here, and Retrofit takes no @Path after a @Query, so it travels as
     * the Accept-Language header.
     */
    @GET("/api/customer/campaign/{campaignId}/stores")
    Call<ResponseBody> getVoucherDetail(@Header("Accept-Language") String lang, @Path("campaignId") String campaignId);

    /**
     * The purchase details travel only in the POST body; the language goes in the query.
     */
    @POST("/api/customer/campaign/buy")
    Call<ResponseBody> purchaseCampaign(@Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/customer/self_register")
    Call<ResponseBody> selfRegister(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * The activation code goes into the path, and the body carries the rest of the request.
     */
    @POST("/api/customer/activate/{code}")
    Call<ResponseBody> activate(@Path("code") String code, @Query("_locale") String lang, @Body RequestBody body);

    /**
     * The only PUT in the interface; it replaces profile fields with the body.
     */
    @PUT("/api/customer/profile")
    Call<ResponseBody> editCustomerInfo(@Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/customer/inbox/status")
    Call<ResponseBody> updateInboxStatus(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * Posts the body to the push-token removal path.
     */
    @POST("/api/customer/push-token/remove")
    Call<ResponseBody> checkToken(@Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/customer/push-token")
    Call<ResponseBody> setLanguage(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * Sends DELETE on the customer resource with no language, no body and no query.
     */
    @DELETE("/api/customer")
    Call<ResponseBody> getAppConfig();

    /**
     * The three earning-rule paths are the ones the Hawk signature covers (the path strings in
     * resources), so they must stay equal to those.
     */
    @POST("/api/earningRule/custom_event/customer/{customerId}")
    Call<ResponseBody> createCustomEventRule(@Path("customerId") String customerId, @Body RequestBody body);

    /**
     * Like the custom-event call, this has no language parameter; only the customer id in the path
     * and the body are sent.
     */
    @POST("/api/earningRule/geolocation/customer/{customerId}")
    Call<ResponseBody> createGeolocationEarningRule(@Path("customerId") String customerId, @Body RequestBody body);

    @POST("/api/earningRule/qrcode/customer/{customerId}")
    Call<ResponseBody> createQrcodeEarningRule(@Path("customerId") String customerId, @Body RequestBody body);

    @POST("/api/password/change")
    Call<ResponseBody> changePassword(@Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/password/forget")
    Call<ResponseBody> forgetPassword(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * The code from the reset message fills the path segment; the reset call below takes the same
     * code in the same position.
     */
    @POST("/api/password/verify/{code}")
    Call<ResponseBody> checkUsername(@Path("code") String code, @Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/password/reset/{code}")
    Call<ResponseBody> resetPassword(@Path("code") String code, @Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/customer/activation/resend")
    Call<ResponseBody> requestActivationToken(@Query("_locale") String lang, @Body RequestBody body);

    @POST("/api/customer/contact/check")
    Call<ResponseBody> checkContactUniqueness(@Query("_locale") String lang, @Body RequestBody body);

    /**
     * A GET with no parameters at all.
     */
    @GET("/api/config")
    Call<ResponseBody> getConfig();

    /**
     * The language goes in a header, the file name is encoded into the path, and fileType and
     * lastPathSegment follow as query values.
     */
    @GET("/api/customer/rewards/{fileName}")
    Call<ResponseBody> getCustomerRewards(@Header("Accept-Language") String lang, @Path("fileName") String fileName,
                                          @Query("fileType") String fileType, @Query("lastPathSegment") String lastPathSegment);

    /**
     * Everything goes in the query string and there is no body. Null arguments are left out of the
     * URL, so a missing customer_id is simply not sent.
     */
    @POST("/api/device")
    Call<ResponseBody> registerDevice(@Query("_locale") String lang, @Query("token") String token, @Query("device_id") String deviceId,
                                      @Query("platform") String platform, @Query("push_service_id") String pushServiceId,
                                      @Query("customer_id") String customerId, @Query("active") String active);

    /**
     * The profile goes as one query value, which Retrofit percent-encodes in the URL.
     */
    @POST("/api/household/profile")
    Call<ResponseBody> addProfile(@Query("_locale") String lang, @Query("customer_id") String customerId, @Query("profile") String profile);
}
