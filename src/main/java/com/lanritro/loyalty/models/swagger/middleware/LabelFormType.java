/*
 * Read-only model holding one string, parsed from the JSON key named key.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class LabelFormType {
    @SerializedName("key")
    private String key = null;

    public String getKey() {
        return key;
    }
}
