/*
 * Keeps the list of blocked domains for web views as a process-wide singleton. The constructor
 * loads the list stored as JSON in the WebViewConfig shared preferences. fetchBlackList replaces
 * the list from the backend, and setBlackList saves every replacement. isBlacklisted matches a
 * URL's host against the list, either exactly or as a subdomain.
 */
package app.dialog;

import app.payment.PaymentBlacklistResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.LoyaltyApiClient;

import app.util.RegistrationFields;

public class WebViewBlacklist {

    private static WebViewBlacklist instance;
    /**
     * Holds the application context, which lives as long as the process.
     */
    private WeakReference<Context> contextRef;

    private List<String> blackList;

    private WebViewBlacklist(Context context) {
        // Switches to the application context so the singleton never holds on to an Activity.
        context = context.getApplicationContext();
        contextRef = new WeakReference<>(context);
        blackList = new ArrayList<>();
        List<String> retrievedBlackList = loadBlackList();
        // An empty stored list keeps the new ArrayList rather than replacing it.
        if (retrievedBlackList.size() > 0) {
            blackList = retrievedBlackList;
        }
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static WebViewBlacklist getInstance(Context context) {
        if (instance == null) {
            instance = new WebViewBlacklist(context);
        }
        return instance;
    }

    private List<String> loadBlackList() {
        String savedBlackList = contextRef.get()
                                          .getApplicationContext()
                                          .getSharedPreferences("WebViewConfig", 0)
                                          .getString("BlackList", "");
        if (!TextUtils.isEmpty(savedBlackList)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // The value is a JSON array of strings, such as ["pay.com","shop.net"].
            return gson.fromJson(savedBlackList, type);
        } else {
            return new ArrayList<>();
        }
    }

    private void saveBlackList() {
        // A null list, for example one passed to setBlackList, becomes an empty list in memory and
        // is stored as "[]".
        if (blackList == null) blackList = new ArrayList<>();
        Gson gson = new Gson();
        String gsonBlackList = gson.toJson(blackList);
        SharedPreferences.Editor editor = contextRef.get()
                                                    .getApplicationContext()
                                                    .getSharedPreferences("WebViewConfig", 0)
                                                    .edit();
        editor.putString("BlackList", gsonBlackList);
        // apply writes to disk in the background; the in-memory list is already up to date.
        editor.apply();
    }

    public boolean isBlacklisted(String url) {
        Uri uri = Uri.parse(url);
        // A string with no scheme, such as "pay.com/checkout", parses with no scheme and is never
        // reported as blocked.
        if (uri.getScheme() == null) return false;
        String domain = uri.getHost();
        if (domain == null) return false;
        // Hosts are lower-cased with Locale.ROOT so the comparison does not change with the device
        // language.
        domain = domain.toLowerCase(Locale.ROOT);
        List<String> blacklist = this.getBlackList();
        for (String s : blacklist) {
            // A host equal to the entry or ending with "." plus the entry matches, ignoring case,
            // so entry "pay.com" covers both "pay.com" and "m.pay.com".
            String entry = s.toLowerCase(Locale.ROOT);
            if (domain.equals(entry) || domain.endsWith("." + entry)) {
                return true;
            }
        }
        return false;
    }

    public List<String> getBlackList() {
        return blackList;
    }

    public void fetchBlackList() {
        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                        .getSessionHelper()
                        .getPaymentBlacklist()
                        .enqueue(new Callback<PaymentBlacklistResponse>() {
            @Override
            public void onFailure(Call<PaymentBlacklistResponse> call, Throwable throwable) {
                Log.d("TG", "onFailure");
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(Call<PaymentBlacklistResponse> call, Response<PaymentBlacklistResponse> response) {
                Log.d("TG", "onResponse");
                // Only code() equal to 200 with status "success" replaces the list, and the new list
                // is saved at once.
                if (response.code() == 200) {
                    PaymentBlacklistResponse resp = response.body();
                    // A missing or empty status is ignored, and so is any value other than
                    // "success".
                    if (!TextUtils.isEmpty(resp.status) && resp.status.equals("success")) {
                        List<String> blacklist = resp.data.domains;
                        setBlackList(blacklist);
                    }
                }
            }
        });
    }

    /**
     * Stores the caller's list object as it is and persists it straight away.
     */
    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
        saveBlackList();
    }
}
