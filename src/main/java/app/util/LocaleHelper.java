/*
 * Resolves the app language to one of two codes, "zh_HK" or "en_US", and applies it to contexts
 * and resources. The saved choice lives under "DeviceLanguage" in the private "DeviceObject"
 * preferences, and the system locale decides when nothing is saved. LanguageCache holds the
 * resolved code in memory, so resolveLanguageCode reads preferences only while the cache is null.
 * setLanguage updates preferences and cache together and reports the change to Tracker. The
 * remaining helpers turn a code into a Locale, a string resource id or a localized level name.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.lanritro.loyalty.models.swagger.middleware.Level;
import com.lanritro.loyalty.models.swagger.middleware.LevelTranslations;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.tracking2.Tracker;

public class LocaleHelper {

    /**
     * Builds a configuration context for the saved language, falling back to the system-derived
     * one when nothing is saved.
     */
    public static Context wrapContextWithLanguage(Context context) {
        String languageCode = getSavedLanguage(context);
        return createLocaleContext(context,
                languageCode);
    }

    private static String detectSystemLanguage(Context context) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();

        // Only Locale.TRADITIONAL_CHINESE (zh_TW) or a locale string containing zh_hk maps to
        // zh_HK; zh_CN and every other locale map to en_US.
        Locale sysLocale = conf.locale;
        if (sysLocale.equals(Locale.TRADITIONAL_CHINESE) || sysLocale.toString().toLowerCase().contains("zh_hk")) {
            return "zh_HK";
        } else {
            return "en_US";
        }
    }

    public static String resolveLanguageCode(Context context) {
        LanguageCache languageCache = LanguageCache.getInstance();
        String lastLanguage = languageCache.getLastLanguage();
        // A cached code other than the two known ones falls through to the English default below
        // and is overwritten. With no cache, only a saved or system-derived zh_HK is cached as
        // Chinese; anything else, or a null context, also drops to English.
        if (lastLanguage != null) {
            Log.d("TG", "languageSingleton.getLastLanguage() != null");
            if (lastLanguage.equalsIgnoreCase("zh_HK")) {
                return "zh_HK";
            }
            if (lastLanguage.equalsIgnoreCase("en_US")) {
                return "en_US";
            }
        } else if (context != null && getSavedLanguage(context).equalsIgnoreCase("zh_HK")) {
            Log.d("TG", "languageSingleton.setLastLanguage(LanguageCode.TraditionalChinese)");
            languageCache.setLastLanguage("zh_HK");
            return "zh_HK";
        }
        // Unknown or unset language falls back to English
        Log.d("TG", "languageSingleton.setLastLanguage(LanguageCode.English)");
        // The English fallback is cached too, so after a call with a null context later calls
        // return en_US without reading preferences.
        languageCache.setLastLanguage("en_US");
        return "en_US";
    }

    public static Locale getLocale(Context context) {
        return toLocale(resolveLanguageCode(context));
    }


    /**
     * Sets both the single locale and a one-item LocaleList, then derives a new context from that
     * configuration; LocaleList needs API 24.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context,
                                               String languageCode) {
        Locale locale = toLocale(languageCode);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }

    public static String getSavedLanguage(Context context) {
        // A missing key reads as empty and falls back to detectSystemLanguage, so the result is
        // never empty.
        SharedPreferences deviceObjSP = context.getSharedPreferences("DeviceObject", Context.MODE_PRIVATE);
        String savedLanguage = deviceObjSP.getString("DeviceLanguage", "");
        if (TextUtils.isEmpty(savedLanguage)) {
            savedLanguage = detectSystemLanguage(context);
        }
        return savedLanguage;
    }

    public static String getLevelName(Context context, final Level level) {

        // Translation locales use "en" for English but "zh_HK" for Chinese, so only the English
        // code is rewritten before matching.
        String languageId = resolveLanguageCode(context);

        switch (languageId) {
            case "en_US":
                languageId = "en";
                break;
            case "zh_HK":
                languageId = "zh_HK";
                break;
        }

        String levelName = "";
        List<LevelTranslations> levelTranslationList = level.getLevelTranslationsList();
        // Matching ignores case and the loop never breaks, so the last matching translation wins.
        // When there is no match, or the match has an empty name, the level's own name is used.
        for (LevelTranslations levelTranslation : levelTranslationList) {
            String locale = levelTranslation.getLocale();
            if (languageId.equalsIgnoreCase(locale)) {
                levelName = levelTranslation.getName();
            }
        }

        if (TextUtils.isEmpty(levelName)) {
            levelName = level.getName();
        }
        return levelName;
    }


    /**
     * Any code other than zh_HK, compared without case, maps to Locale.ENGLISH; a null code
     * throws.
     */
    public static Locale toLocale(String languageCode) {
        Locale locale;
        if (languageCode.equalsIgnoreCase("zh_HK")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * Chooses between two string resource ids with the same split as toLocale: zh_HK versus
     * everything else.
     */
    public static int getLanguageStringRes(String languageCode) {
        int stringRes;
        if (languageCode.equalsIgnoreCase("zh_HK")) {
            stringRes = 2131755385;
        } else {
            stringRes = 2131755384;
        }
        return stringRes;
    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. The
     * cache is also set directly, so resolveLanguageCode returns the new code immediately. The
     * locale itself is not applied here; applyLanguage or wrapContextWithLanguage do that.
     */
    public static void setLanguage(Context context, String languageCode) {
        SharedPreferences deviceObjSP = context.getSharedPreferences("DeviceObject", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = deviceObjSP.edit();
        spEditor.putString("DeviceLanguage", languageCode);
        spEditor.apply();

        LanguageCache.getInstance().setLastLanguage(languageCode);
        Tracker mTracker = Tracker.getInstance(context);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("Language", languageCode);
        mTracker.trackEventWithData("change Language", map);
    }


    /**
     * Changes the existing Resources in place instead of returning a new context, using the saved
     * or system-derived language.
     */
    public static void applyLanguage(Context context){
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = toLocale(getSavedLanguage(context));
        configuration.setLocale(locale);
        // The check is strictly greater than N, so on API 24 itself only setLocale is applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
