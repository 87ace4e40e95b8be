/*
 * Body carrying one username string under the key username, readable and settable.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

public class ForgetPassword {
    @SerializedName("username")
    private String username = null;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
