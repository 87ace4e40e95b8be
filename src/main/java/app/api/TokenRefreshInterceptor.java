/*
 * Renews an expired JWT when a CONNECTOR client gets a 401, and returns either the request to
 * retry or null to give up. Under a class-wide lock it compares the token the failed request
 * carried with the one held in DeviceIdCache. If they differ, another call has already refreshed
 * it, and the request is retried with the stored token. Otherwise it POSTs the stored token to the
 * connector's refresh endpoint, saves the returned token to DeviceIdCache and SessionManager,
 * posts an EventBus message and retries; a failed refresh posts JwtEvent instead.
 */
package app.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.base.LPApplication;
import com.lanritro.loyalty.models.swagger.sso.VerifyJSONWebToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import org.greenrobot.eventbus.EventBus;

import app.event.JwtEvent;
import app.event.MessageEvent;
import app.util.AppUtils;
import app.util.DeviceIdCache;
import app.util.SessionManager;

public class TokenRefreshInterceptor implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) {
        Log.d("TAG", "alex@test refresh token 2");
        // Serializes refreshes across all clients. After a burst of 401s one call refreshes, and
        // the calls waiting on the lock find the stored token changed and take the retry branch.
        synchronized (TokenRefreshInterceptor.class) {
            // OkHttp trims header values, so a signed-out "JWT " arrives as "JWT".
            String oldToken = response.request().header("Authorization").replaceFirst("^JWT", "").trim();
            DeviceIdCache deviceIdCache = DeviceIdCache.getInstance();

            String newToken = deviceIdCache.getDeviceId(LPApplication.getAppContext());
            // The stored token was already refreshed by another request; retry with it.
            if (!newToken.equals(oldToken))
                return response.request().newBuilder()
                        .header("Authorization", "JWT " + newToken)
                        .build();
            try {
                String finalURL = AppUtils.getConnectorUrl() + "/api/customer/v2/token/refresh";
                // A plain client without the header interceptor or this authenticator, so a 401
                // from the refresh endpoint cannot re-enter this method.
                OkHttpClient client = new OkHttpClient();
                Map<String, String> params = new HashMap<>();
                params.put("token", newToken);
                RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params));
                Request request = new Request.Builder().url(finalURL).post(requestBody).build();
                Response res = client.newCall(request).execute();
                if(!res.isSuccessful()) {
                    res.close();
                    EventBus.getDefault().post(new JwtEvent("jwt refresh fail"));
                    return null;
                }
                String resultString = res.body().string();
                Log.d("TAG", "alex@test refresh token result: <redacted>");
                Gson gson = new GsonBuilder().create();
                VerifyJSONWebToken jsonWebToken = gson.fromJson(resultString, VerifyJSONWebToken.class);
                newToken = jsonWebToken.getToken();
                deviceIdCache.setDeviceId(newToken);
                SessionManager.saveToken(LPApplication.getAppContext(), newToken);
                EventBus.getDefault().post(new MessageEvent("refreshToken"));
                return response.request().newBuilder()
                        .header("Authorization", "JWT " + newToken)
                        .build();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // After a caught error, the 401 is handed back to the caller.
        return null;
    }
}
