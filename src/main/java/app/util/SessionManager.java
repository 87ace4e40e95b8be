package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.swagger.sso.VerifyJSONWebToken;

import java.util.Map;

import app.system.WebViewUtils;

/**
 * Handles session-related operations, including clearing session data
 * and managing encrypted JWT tokens stored in SharedPreferences.
 **/
public class SessionManager {
    /**
     * Clears login data, cookies and the saved encrypted JWT token.
     *
     * @param context the context
     */
    public static void clearSession(Context context) {
        // Clear stored device ID
        DeviceIdCache.getInstance().clear();

        // Clear all WebView-related cookies
        CookieManager.getInstance().removeAllCookies(null);
        // removeAllCookies(null) is asynchronous with no callback, so cookies may briefly outlive
        // this call.
        WebViewUtils.clearWebViewData();

        //Clear saved encrypted JWT token
        try {
            // Clearing removes the whole file, IV and data together. commit blocks, so the token
            // is gone when this returns.
            SharedPreferences sharedPreferences = context.getSharedPreferences("EncryptJwtToken", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Retrieves and decrypts the saved JWT token from SharedPreferences.
     *
     * @param context The application context.
     * @return The decrypted JWT token, or an empty string if not found.
     */
    public static String getDecryptedToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("EncryptJwtToken", Context.MODE_PRIVATE);
        String encryptionIvString = preferences.getString("EncryptTokensIvString", "");
        String encryptedDataString = preferences.getString("EncryptTokensDataString", "");
        // Both the IV and the data must be present; if either is missing, "" is returned without
        // attempting to decrypt.
        if (TextUtils.isEmpty(encryptionIvString) || TextUtils.isEmpty(encryptedDataString)) {
            Log.e("TAG", "Sam@ 48: empty");
            return "";
        }
        // The alias must match the one used in saveToken, or stored tokens cannot be decrypted.
        return KeystoreCipher.decrypt("EncryptJwtToken", encryptionIvString , encryptedDataString);
    }

    /**
     * Encrypts and saves the given JWT token to SharedPreferences.
     *
     * @param context The application context.
     * @param token   The JWT token to encrypt and store.
     */
    public static void saveToken(Context context, String token) {
        // If either map key is missing, putString stores null, which removes the entry;
        // getDecryptedToken then returns "".
        Map<String, String> encryptedData = KeystoreCipher.encrypt("EncryptJwtToken", token);
        SharedPreferences.Editor edit = context.getSharedPreferences("EncryptJwtToken", Context.MODE_PRIVATE).edit();
        edit.putString("EncryptTokensIvString", encryptedData.get("encryptionIvString"));
        edit.putString("EncryptTokensDataString", encryptedData.get("encryptedDataString"));
        // commit is synchronous, so a getDecryptedToken call right after sees the new values.
        edit.commit();
        DeviceIdCache.getInstance().setDeviceId(token);
        AuthorCookieStore.markAllNeedAuthor(context);
    }

    /**
     * Parses a JSON string into a VerifyJSONWebToken object and stores its token value.
     *
     * @param json    The raw JSON string containing the JWT token.
     * @param context The application context used for encryption and storage.
     */
    public static void saveTokenFromJson(String json, Context context){
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // Gson returns null for empty input, so json must hold an object for getToken to be
        // called.
        VerifyJSONWebToken verifyJSONWebToken = gson.fromJson(json, VerifyJSONWebToken.class);
        saveToken(context, verifyJSONWebToken.getToken());
    }

}
