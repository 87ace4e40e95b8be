/*
 * Reply holding one boxed verify flag, which is null when the key is missing.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CreateHouseholdVerifyResponse {
    @SerializedName("verify")
    private Boolean verify = null;

    public Boolean getVerify() {
        return verify;
    }
}
