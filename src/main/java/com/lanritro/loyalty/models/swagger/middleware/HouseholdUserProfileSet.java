/*
 * Pairs two HouseholdMember profiles read from JSON, the current one and the default one; either
 * is null when its key is absent.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class HouseholdUserProfileSet {
    @SerializedName("currentProfile")
    private HouseholdMember currentProfile = null;

    @SerializedName("defaultProfile")
    private HouseholdMember defaultProfile = null;

    public HouseholdMember getCurrentProfile() {
        return currentProfile;
    }

    public HouseholdMember getDefaultProfile() {
        return defaultProfile;
    }
}
