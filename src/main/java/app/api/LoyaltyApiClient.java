/*
 * Builds a Retrofit facade over LoyaltyService for one connector type, with one wrapper per
 * endpoint that returns an unexecuted Call. The constructor stores the context and type first,
 * then builds the OkHttp client and the Retrofit instance, because both builders read those
 * fields. Every request passes through an application interceptor that adds the language,
 * content-type, user-agent, Authorization and profile headers. A network interceptor then forces
 * max-age=0 on responses before they reach a disk cache that all instances share. Only CONNECTOR
 * clients get a TokenRefreshInterceptor that renews the JWT on a 401, and most wrappers serialize
 * a model into a JSON body and pass the current language code.
 */
package app.api;

import app.util.AppUtils;
import app.util.DeviceIdCache;
import app.util.LocaleHelper;
import app.util.RegistrationFields;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.ActivationBody;
import com.lanritro.loyalty.models.swagger.middleware.CustomEventRule;
import com.lanritro.loyalty.models.swagger.middleware.EditCustomerInfo;
import com.lanritro.loyalty.models.swagger.middleware.GeolocationEarningRule;
import com.lanritro.loyalty.models.swagger.middleware.QrcodeEarningRule;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomer;
import com.lanritro.loyalty.models.swagger.middleware.UpdateInboxStatus;
import com.lanritro.loyalty.models.swagger.sso.ChangePassword;
import com.lanritro.loyalty.models.swagger.sso.CheckContactUniqueness;
import com.lanritro.loyalty.models.swagger.sso.ForgetPassword;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;
import com.lanritro.loyalty.models.swagger.sso.RequestActivationToken;
import com.lanritro.loyalty.models.swagger.sso.ResetPassword;
import com.lanritro.loyalty.models.swagger.sso.Username;
import com.lanritro.loyalty.models.swagger.sso.VerifyJSONWebToken;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;
import com.wealdtech.hawk.Hawk;
import com.wealdtech.hawk.HawkCredentials;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoyaltyApiClient {

    /**
     * Retrofit proxy created once in the constructor; every endpoint wrapper below delegates to
     * it.
     */
    private LoyaltyService service;
    /**
     * Held weakly and dereferenced by the header, cache and Hawk helpers on each use, so the
     * context must still be alive when a request runs.
     */
    private WeakReference<Context> contextRef;
    /**
     * Decides the base URL, the Authorization scheme and whether the refresh authenticator is
     * installed.
     */
    private RegistrationFields.ConnectorType apiType;
    /**
     * Receives the same Retrofit instance that created service.
     */
    private ApiClient sessionHelper;


    /**
     * The fields are assigned before buildRetrofit(buildClient()) runs, because buildClient and
     * getBaseUrl switch on apiType; a null type there would throw.
     */
    protected LoyaltyApiClient(WeakReference<Context> context, RegistrationFields.ConnectorType type) {
        this.contextRef = context;
        this.apiType = type;
        Retrofit apiClient = buildRetrofit(buildClient());
        this.service = apiClient.create(LoyaltyService.class);
        this.sessionHelper = new ApiClient(contextRef, apiClient);
    }

    /**
     * While the customer is logged in, returns whatever DeviceIdCache holds, otherwise an empty
     * string. TokenRefreshInterceptor writes refreshed JWTs into that same cache, so later
     * requests pick up the new token.
     */
    private String getJwtToken(){
        String token;
        if(Customer.getInstance().isLogin(contextRef.get())) {
            token = DeviceIdCache.getInstance().getDeviceId(contextRef.get());
            Log.d("TAG", "alex@test refresh token jwt: <redacted>");
        } else {
            token = "";
            Log.d("TAG", "alex@test refresh token jwt: empty");
        }
        return token;
    }

    /**
     * Copies the outgoing request with extra headers; only logged-in requests get the Token
     * header, while Authorization and Profile-Token are added on both branches. addHeader appends,
     * so any value already set on the request stays alongside these.
     */
    private Response proceedWithHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request request;
        if(Customer.getInstance().isLogin(contextRef.get())) {
            request = original.newBuilder()
                    .addHeader("Language-Code", getLanguageCode())
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Token", getJwtToken())
                    .addHeader("User-Agent", System.getProperty("http.agent", ""))
                    .addHeader("Authorization", getAuthorizationHeader())
                    .addHeader("Profile-Token",getProfileToken())
                    .build();
        } else {
            request = original.newBuilder()
                    .addHeader("Language-Code", getLanguageCode())
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", System.getProperty("http.agent", ""))
                    .addHeader("Authorization", getAuthorizationHeader())
                    .addHeader("Profile-Token",getProfileToken())
                    .build();
        }


        return chain.proceed(request);
    }

    /**
     * Factory over the protected constructor; each call builds a new OkHttp client and Retrofit,
     * but they all share the one static Cache.
     */
    public static LoyaltyApiClient create(WeakReference<Context> context, RegistrationFields.ConnectorType apiType) {
        Log.e("TAG","Alex@ 93");
        return new LoyaltyApiClient(context, apiType);
    }

    /**
     * Process-wide and shared by every instance; read and replaced only under the class lock in
     * createCache.
     */
    private static Cache cache;

    /**
     * Returns the shared 10 MiB (10 * 1024 * 1024 = 10,485,760 bytes) cache in the app cache
     * directory. Any exception, such as a cleared context reference, yields null, and OkHttp
     * treats a null cache as no caching.
     */
    private Cache createCache() {
        try {
            // one Cache for the folder: two caches on the same files fail each other's writes
            File dir = new File(contextRef.get().getCacheDir(), "http-cache");
            // The class lock makes the check-and-create atomic when clients are built on several
            // threads at once.
            synchronized (LoyaltyApiClient.class) {
                if (cache == null || !cache.directory().equals(dir)) {
                    cache = new Cache(dir, 10 * 1024 * 1024);
                }
                return cache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Interceptor createCacheControlInterceptor() {
        return chain -> {
            Response originalResponse = chain.proceed(chain.request());
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(0, TimeUnit.SECONDS)
                    .build();
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl.toString())
                    .build();

        };
    }

    /**
     * Runs as an application interceptor, once per call and before retries, so its headers sit on
     * the first attempt and carry into any retry the authenticator builds from that request.
     */
    private Interceptor createHeaderInterceptor() {
        return chain -> proceedWithHeaders(chain);
    }

    /**
     * HAWK_CONNECTOR signs each request with a fresh Hawk header. CONNECTOR, SSO and any other
     * type send "JWT " plus the stored token, which is "JWT " with nothing after it when logged
     * out; TokenRefreshInterceptor expects that form.
     */
    private String getAuthorizationHeader(){
        switch (apiType){
            case HAWK_CONNECTOR:
                return getHawkHeader();
            case CONNECTOR:
            default:
                String token = getJwtToken();
                Log.e("TAG","Alex@ 199: token");
                return "JWT "+token;
        }
    }

    /**
     * Uses the customer id of the current household profile, falls back to the default profile,
     * and then to an empty string; logged-out requests always get an empty value.
     */
    private String getProfileToken() {
        if (Customer.getInstance().isLogin(contextRef.get())) {
            String token;

            if (Household.getInstance().getCurrentProfile() != null) {

                token = Household.getInstance().getCurrentProfile().getCustomerId();
            } else {

                if (Household.getInstance().getDefaultProfile() != null) {
                    token = Household.getInstance().getDefaultProfile().getCustomerId();
                } else {
                    token = "";
                }
            }
            return token;
        } else {
            return "";
        }
    }

    private String getLanguageCode(){
        return LocaleHelper.resolveLanguageCode(contextRef.get());
    }

    public Call<ResponseBody> getCustomerRewards(String fileName, String fileType, String lastPathSegment){

        return service.getCustomerRewards(getLanguageCode(), fileName, fileType, lastPathSegment);
    }

    /**
     * Signs a POST whose URI is the connector's scheme, host and port combined with the path
     * stored under "HaskApi" in the "ApiObject" preferences. The path is not taken from the
     * outgoing request. No payload hash or ext data goes into the MAC.
     */
    public String getHawkHeader(){
        SharedPreferences sharedPreferences = contextRef.get().getSharedPreferences("ApiObject", 0); // 0 - for private mode
        String endpoint = sharedPreferences.getString("HaskApi", "");

        HawkCredentials signConfig = new HawkCredentials.Builder()
                .keyId(contextRef.get().getString(R.string.api_id))
                .key(contextRef.get().getString(R.string.api_secret))
                .algorithm(HawkCredentials.Algorithm.SHA256)
                .build();
        // Hawk timestamps are in whole seconds, and the nonce is the first six hex digits of a
        // random UUID.
        long timestamp = System.currentTimeMillis() / 1000L;
        String nounce = UUID.randomUUID().toString().substring(0, 6);
        String signature = "";
        try {
            URI connector = new URI(AppUtils.getConnectorUrl());
            // A connector URL without an explicit port gives getPort() == -1, which this URI
            // constructor treats as no port.
            URI uri = new URI(connector.getScheme(), null, connector.getHost(), connector.getPort(), endpoint, null, null);
            signature = Hawk.calculateMAC(signConfig, Hawk.AuthType.HEADER, timestamp, uri, nounce, "POST", null, null, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Fills the application_json string resource as a format with the key id, timestamp, nonce
        // and MAC, in that order.
        return String.format(contextRef.get().getString(R.string.application_json), contextRef.get().getString(R.string.api_id), Long.toString(timestamp), nounce, signature);
    }

    /**
     * Like the other model-based wrappers, serializes the request with a new Gson into a JSON
     * body; Gson leaves out null fields by default.
     */
    public Call<ResponseBody> checkUsername(String authorizationHeader, Username request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.checkUsername(authorizationHeader, getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> resetPassword(String authorizationHeader, ResetPassword request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.resetPassword(authorizationHeader, getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> forgetPassword(ForgetPassword request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.forgetPassword(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> createCustomEventRule(String authorizationHeader, CustomEventRule request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.createCustomEventRule(authorizationHeader, requestBody);
    }

    public Call<ResponseBody> editCustomerInfo(EditCustomerInfo request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.editCustomerInfo(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> createGeolocationEarningRule(String authorizationHeader, GeolocationEarningRule request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.createGeolocationEarningRule(authorizationHeader, requestBody);
    }

    /**
     * Builds {"token": token} by hand. On Android, JSONObject.put with a null value removes the
     * key, so a null token sends {}.
     */
    public Call<ResponseBody> checkToken(String token) {
        JSONObject requestbodyJson = new JSONObject();
        try {
            requestbodyJson.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestbodyJson.toString());
        return service.checkToken(getLanguageCode(), requestBody);
    }
    /**
     * The body carries the language passed in here, while the Language-Code header still carries
     * the current locale's code, so the two can differ.
     */
    public Call<ResponseBody> setLanguage(String language,String jwtToken) {
        JSONObject requestbodyJson = new JSONObject();
        try {
            requestbodyJson.put("language", language);
            requestbodyJson.put("token", jwtToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestbodyJson.toString());
        return service.setLanguage(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> createQrcodeEarningRule(String authorizationHeader, QrcodeEarningRule request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.createQrcodeEarningRule(authorizationHeader, requestBody);
    }

    public Call<ResponseBody> updateInboxStatus(UpdateInboxStatus request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.updateInboxStatus(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> verifyJwt(VerifyJSONWebToken request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.verifyJwt(getLanguageCode(), requestBody);
    }

    /**
     * For ("C1", 2, info) the body is {"campaign_id":"C1","quantity":2,"delivery_info":info}, with
     * quantity as a JSON number; a null deliveryInfo leaves the key out.
     */
    public Call<ResponseBody> purchaseCampaign(String campaignID, int quantity, JSONObject deliveryInfo) {
        JSONObject requestbodyJson = new JSONObject();
        try {
            requestbodyJson.put("campaign_id", campaignID);
            requestbodyJson.put("quantity", quantity);
            requestbodyJson.put("delivery_info", deliveryInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestbodyJson.toString());

        return service.purchaseCampaign(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> selfRegister(SelfRegistationCustomer request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.selfRegister(getLanguageCode(), requestBody);
    }

    /**
     * Unlike most wrappers it passes no language code; the interceptor still adds the
     * Language-Code header.
     */
    public Call<ResponseBody> getConfig() {
        return service.getConfig();
    }

    public Call<ResponseBody> refreshJwt(JSONWebToken request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.refreshJwt(getLanguageCode(), requestBody);
    }

    public ApiClient getSessionHelper() {
        return sessionHelper;
    }

    /**
     * The activation code travels as its own service argument, separate from the JSON body.
     */
    public Call<ResponseBody> activate(String activationCode, ActivationBody request) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.activate(activationCode, getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> requestActivationToken(RequestActivationToken request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.requestActivationToken(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> changePassword(ChangePassword request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.changePassword(getLanguageCode(), requestBody);
    }

    public Call<ResponseBody> checkContactUniqueness(CheckContactUniqueness request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        return service.checkContactUniqueness(getLanguageCode(), requestBody);
    }



    /**
     * Only CONNECTOR installs the refresh authenticator, so HAWK_CONNECTOR and SSO clients hand a
     * 401 straight back to the caller. Each of the two API hosts is pinned to two SHA-256 key
     * hashes, and a TLS handshake fails unless the server chain contains at least one of them.
     */
    protected OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if(apiType.equals(RegistrationFields.ConnectorType.CONNECTOR)){
            Log.d("TAG", "alex@test refresh token 1");
            builder.authenticator(new TokenRefreshInterceptor());
        }

        if (!TextUtils.isEmpty("sha256/tbO5mkx0Zfx7hPxuxadi5qf9K7O3MmZV0egch0871kg=")
                && !TextUtils.isEmpty("sha256/rm/EBTO2+NLArQPIZfVT8UMPTPcgblHpF6sbkELFceY=")) {
            builder.certificatePinner(new CertificatePinner.Builder()
                    .add("connector.loyalty.example", "sha256/tbO5mkx0Zfx7hPxuxadi5qf9K7O3MmZV0egch0871kg=",
                            "sha256/rm/EBTO2+NLArQPIZfVT8UMPTPcgblHpF6sbkELFceY=")
                    .add("sso.loyalty.example", "sha256/tbO5mkx0Zfx7hPxuxadi5qf9K7O3MmZV0egch0871kg=",
                            "sha256/rm/EBTO2+NLArQPIZfVT8UMPTPcgblHpF6sbkELFceY=")
                    .build());
        }
        // Connect and read time out after 60 seconds each; the write timeout stays at OkHttp's
        // default.
        return  builder.addInterceptor(createHeaderInterceptor())
                .addNetworkInterceptor(createCacheControlInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cache(createCache())
                .build();
    }

    /**
     * Retrofit.Builder throws if a base URL with a path does not end in "/", so getBaseUrl must
     * return such URLs with the trailing slash.
     */
    protected Retrofit buildRetrofit(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the callbacks on the main thread, on any VM
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit;
    }

    public Call<ResponseBody> getAppConfig() {
        return service.getAppConfig();
    }

    public Call<ResponseBody> getMemberStatus(String authorizationHeader, String token) {
        return service.getMemberStatus(getLanguageCode(),authorizationHeader, token);
    }

    /**
     * Only SSO goes to the SSO host; every other type, unknown ones included, goes to the
     * connector.
     */
    protected String getBaseUrl() {
        switch (apiType){
            case HAWK_CONNECTOR:
                return AppUtils.getConnectorUrl();
            case CONNECTOR:
                return AppUtils.getConnectorUrl();
            case SSO:
                return AppUtils.getSsoUrl();
            default:
                return AppUtils.getConnectorUrl();
        }
    }

    public Call<ResponseBody> getBanner(final String authorizationHeader) {
        return service.getBanner(authorizationHeader, getLanguageCode());
    }

    /**
     * A fixed "true" is passed as the last argument; registerCustomer and forgotPasswordByContact
     * do the same.
     */
    public Call<ResponseBody> registerDevice(final String authorizationHeader, final String device_id, String platform, String push_service_id, String customer_id){
      return service.registerDevice(getLanguageCode(), authorizationHeader, device_id, platform, push_service_id, customer_id, "true");
    }

    /**
     * These plain GET wrappers pass only the language code; their auth and profile context come
     * from the interceptor headers.
     */
    public Call<ResponseBody> getHouseholdList(){
        return service.getHouseholdList(getLanguageCode());
    }

    public Call<ResponseBody> getInboxMessages(){
        return service.getInboxMessages(getLanguageCode() );
    }

    public Call<ResponseBody> getInboxMessageList(){
        return service.getInboxMessageList(getLanguageCode());
    }

    public Call<ResponseBody> logout(){
        return service.logout(getLanguageCode() );
    }

    public Call<ResponseBody> registerCustomer(final String authorizationHeader, final String contactType, String contact, String verifyCode){
        return service.registerCustomer(getLanguageCode(), authorizationHeader, contactType, contact, verifyCode, "true");
    }

    public Call<ResponseBody> forgotPasswordByContact(final String authorizationHeader, final String contactType, String contact, String verifyCode){
        return service.forgotPasswordByContact(getLanguageCode(), authorizationHeader, contactType, contact, verifyCode, "true");
    }

    /**
     * Paging and sort values are passed through as strings without any checks.
     */
    public Call<ResponseBody> getCampaigns(String page, String perPage, String categoryId, String sort){
        return service.getCampaigns(getLanguageCode(), page, perPage, categoryId, sort);
    }

    public Call<ResponseBody> getVoucherDetail(String id){
        return service.getVoucherDetail(getLanguageCode(), id);
    }

    public Call<ResponseBody> getMessageCount(){
        return service.getMessageCount(getLanguageCode());
    }
    public Call<ResponseBody> addProfile(String customer_id, String profile){
        return service.addProfile(getLanguageCode(), customer_id, profile);
    }
    public Call<ResponseBody> getCustomerInfo() {
        return service.getCustomerInfo(getLanguageCode());
    }



}
