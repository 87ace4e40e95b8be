/*
 * Read-only result of a household limit check, filled by Gson: whether the limit is reached, plus
 * limitTime and limitDurationDay as whole numbers.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class HouseholdLimit {
    /**
     * Boxed types stay null when a key is missing, so callers must check for null before unboxing.
     */
    @SerializedName("reachLimit")
    private Boolean reachLimit = null;

    @SerializedName("limitTime")
    private Integer limitTime = null;

    @SerializedName("limitDurationDay")
    private Integer limitDurationDay = null;

    public Boolean getReachLimit() {
        return reachLimit;
    }

    public Integer getLimitTime() {
        return limitTime;
    }

    public Integer getLimitDurationDay() {
        return limitDurationDay;
    }
}
