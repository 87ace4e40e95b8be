package com.lanritro.loyalty.models;

/**
 * The access token a Facebook sign-in hands back, passed on to the connector's Facebook calls.
 */
public class FacebookAccessToken {
    private String accessToken;

    public FacebookAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
