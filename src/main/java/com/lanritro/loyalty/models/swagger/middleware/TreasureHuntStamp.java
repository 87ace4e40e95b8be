/*
 * One treasure hunt stamp as read from JSON: its code, plus a title and a description, each also
 * given under a key ending in Zh.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class TreasureHuntStamp {
    @SerializedName("code")
    private String code = null;

    @SerializedName("title")
    private String title = null;

    /**
     * getTitleZh and getDescriptionZh read separate keys; each is null when its key is absent,
     * whatever title and description hold.
     */
    @SerializedName("titleZh")
    private String titleZh = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("descriptionZh")
    private String descriptionZh = null;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }
}
