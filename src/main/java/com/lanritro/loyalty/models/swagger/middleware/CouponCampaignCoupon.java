/*
 * Coupon details read from JSON: a code string that stays null when absent, and a numeric couponId
 * that defaults to 0.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CouponCampaignCoupon {
    @SerializedName("code")
    private String code = null;

    @SerializedName("couponId")
    private int couponId = 0;

    public String getCode() {
        return code;
    }

    public int getCouponId() {
        return couponId;
    }
}
