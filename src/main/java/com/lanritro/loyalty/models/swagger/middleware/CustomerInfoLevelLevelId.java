/*
 * Wraps the level's id string, read from the JSON key id.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CustomerInfoLevelLevelId {
    @SerializedName("id")
    private String id = null;

    public String getId() {
        return id;
    }
}
