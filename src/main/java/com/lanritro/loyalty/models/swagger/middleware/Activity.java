/*
 * One activity entry parsed by Gson from the JSON keys date, title, subtitle and description. All
 * four are read-only strings that stay null when their key is absent.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class Activity {
    @SerializedName("date")
    private String date = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("subtitle")
    private String subtitle = null;

    @SerializedName("description")
    private String description = null;

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }
}
