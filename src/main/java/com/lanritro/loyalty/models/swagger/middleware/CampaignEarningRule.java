/*
 * Holds only the amount read from the JSON key pointsAmount, as an exact BigDecimal, or null when
 * the key is absent.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CampaignEarningRule {
    @SerializedName("pointsAmount")
    private BigDecimal pointsAmount = null;

    public BigDecimal getPointsAmount() {
        return pointsAmount;
    }
}
