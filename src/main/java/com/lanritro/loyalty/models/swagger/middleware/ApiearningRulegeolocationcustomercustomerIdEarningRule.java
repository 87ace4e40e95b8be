/*
 * Write-only request body naming an earning rule by id, with a latitude and a longitude, which
 * Gson serializes under the keys shown.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ApiearningRulegeolocationcustomercustomerIdEarningRule {
    @SerializedName("earningRuleId")
    private String earningRuleId = null;

    /**
     * BigDecimal keeps the coordinate digits exactly as set, instead of rounding them through a
     * double.
     */
    @SerializedName("latitude")
    private BigDecimal latitude = null;

    @SerializedName("longitude")
    private BigDecimal longitude = null;

    public void setEarningRuleId(String earningRuleId) {
        this.earningRuleId = earningRuleId;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }
}
