/*
 * Keeps three boolean flags, for cart, category and redemption, in the private "MagentoCookie"
 * preferences file. markAllNeedAuthor sets all three to true, each clear method resets only its
 * own flag to false, and each getter reads one flag. A flag that was never written reads as false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthorCookieStore {


    /**
     * Returns false both when the flag is absent and when reading throws; a null context, for
     * example, ends up in the catch and gives false.
     */
    public static boolean getCartNeedAuthor(Context context) {
        try {
            SharedPreferences cookieStore =
                    context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
            return cookieStore.getBoolean("cartNeedAuthor", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean getCategoryNeedAuthor(Context context) {
        try {
            SharedPreferences cookieStore =
                    context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
            return cookieStore.getBoolean("categoryNeedAuthor", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null context is ignored. commit() writes synchronously, so a getter called straight
     * afterwards already sees false.
     */
    public static void clearCartNeedAuthor(Context context){
        if (context == null) {
            return;
        }
        SharedPreferences cookieStore =
                context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor cookieStoreEditor = cookieStore.edit();
        cookieStoreEditor.putBoolean("cartNeedAuthor",false);
        cookieStoreEditor.commit();
    }

    public static void clearCategoryNeedAuthor(Context context){
        if (context == null) {
            return;
        }
        SharedPreferences cookieStore =
                context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor cookieStoreEditor = cookieStore.edit();
        cookieStoreEditor.putBoolean("categoryNeedAuthor",false);
        cookieStoreEditor.commit();
    }

    public static void clearRedemptionNeedAuthor(Context context){
        if (context == null) {
            return;
        }
        SharedPreferences cookieStore =
                context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor cookieStoreEditor = cookieStore.edit();
        cookieStoreEditor.putBoolean("redemptionNeedAuthor",false);
        cookieStoreEditor.commit();
    }
    /**
     * Uses the same fallback as the other getters: false when the flag is absent or when any
     * exception is caught.
     */
    public static boolean getRedemptionNeedAuthor(Context context){
        try {
            SharedPreferences cookieStore =
                    context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
            return cookieStore.getBoolean("redemptionNeedAuthor",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * All three flags go through one editor and one commit, so they are stored together rather
     * than one at a time.
     */
    public static void markAllNeedAuthor(Context context){
        SharedPreferences cookieStore =
                context.getSharedPreferences("MagentoCookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor cookieStoreEditor = cookieStore.edit();
        cookieStoreEditor.putBoolean("categoryNeedAuthor",true);
        cookieStoreEditor.putBoolean("redemptionNeedAuthor",true);
        cookieStoreEditor.putBoolean("cartNeedAuthor",true);
        cookieStoreEditor.commit();
    }

}
