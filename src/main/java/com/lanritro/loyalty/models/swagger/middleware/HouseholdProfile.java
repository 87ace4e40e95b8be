/*
 * Holds the household's profile fields under the JSON keys shown. householdId can only come from
 * parsed JSON, while the name, gas bill number and registered name can also be set in code.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class HouseholdProfile {
    /**
     * householdId has no setter, so an instance built in code keeps it null and, under Gson's
     * default settings, leaves it out when written.
     */
    @SerializedName("householdId")
    private String householdId = null;

    @SerializedName("householdName")
    private String householdName = null;

    @SerializedName("gasBillNumber")
    private String gasBillNumber = null;

    @SerializedName("registeredName")
    private String registeredName = null;

    public String getHouseholdId() {
        return householdId;
    }

    public String getHouseholdName() {
        return householdName;
    }

    public void setHouseholdName(String householdName) {
        this.householdName = householdName;
    }

    public String getGasBillNumber() {
        return gasBillNumber;
    }

    public void setGasBillNumber(String gasBillNumber) {
        this.gasBillNumber = gasBillNumber;
    }

    public String getRegisteredName() {
        return registeredName;
    }

    public void setRegisteredName(String registeredName) {
        this.registeredName = registeredName;
    }
}
