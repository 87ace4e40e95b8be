/*
 * A level as read from JSON: a nested object holding the id string, and a name string.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CustomerInfoLevel {
    @SerializedName("levelId")
    private CustomerInfoLevelLevelId levelId = null;

    @SerializedName("name")
    private String name = null;

    public CustomerInfoLevelLevelId getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }
}
