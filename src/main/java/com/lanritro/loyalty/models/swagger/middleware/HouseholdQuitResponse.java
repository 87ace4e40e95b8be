/*
 * Response with a single currentProfileSet key holding a HouseholdUserProfileSet, the same shape
 * as HouseholdProfileSetReponse.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class HouseholdQuitResponse {
    @SerializedName("currentProfileSet")
    private HouseholdUserProfileSet currentProfileSet = null;

    public HouseholdUserProfileSet getCurrentProfileSet() {
        return currentProfileSet;
    }
}
