/*
 * Holds a username and a password under those same JSON keys, both readable and settable; the
 * class has no token field of its own.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

public class JSONWebToken {
    @SerializedName("username")
    private String username = null;

    @SerializedName("password")
    private String password = null;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
