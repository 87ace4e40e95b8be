/*
 * Envelope whose result key carries the HouseholdLimit; getResult is null when the response has no
 * result.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class HouseholdLimitResponse {
    @SerializedName("result")
    private HouseholdLimit result = null;

    public HouseholdLimit getResult() {
        return result;
    }
}
