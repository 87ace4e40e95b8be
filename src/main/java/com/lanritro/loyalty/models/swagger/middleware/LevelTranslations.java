/*
 * One localized level name: the locale string and the name shown for it, both read-only once Gson
 * fills them.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class LevelTranslations {
    @SerializedName("locale")
    private String locale = null;

    @SerializedName("name")
    private String name = null;

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }
}
