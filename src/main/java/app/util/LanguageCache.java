/*
 * Lazily created singleton that holds the last resolved language code in memory. It starts as
 * null, which LocaleHelper.resolveLanguageCode treats as not yet resolved.
 */
package app.util;

public class LanguageCache {
    private String lastLanguage = null;

    private static LanguageCache instance;
    public static LanguageCache getInstance(){
        if(instance == null){
            instance = new LanguageCache();
        }
        return instance;
    }


    public String getLastLanguage() {
        return lastLanguage;
    }

    public void setLastLanguage(String lastLanguage) {
        this.lastLanguage = lastLanguage;
    }
}
