/*
 * Request body with one write-only field, which Gson serializes under the key username.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class ActivationBody {
    @SerializedName("username")
    private String username = null;

    public void setUsername(String username) {
        this.username = username;
    }
}
