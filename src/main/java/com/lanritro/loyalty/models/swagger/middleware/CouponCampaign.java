/*
 * Read-only Gson target for one coupon entry. It holds the campaign, the coupon's code object, a
 * used flag, four time values kept as plain strings, the terms text and a pick-up location, each
 * left null when its key is absent.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CouponCampaign {
    @SerializedName("campaign")
    private Campaign campaign = null;

    @SerializedName("coupon")
    private CouponCampaignCoupon coupon = null;

    /**
     * Boxed, so null means the reply omitted the key, which is distinct from false.
     */
    @SerializedName("used")
    private Boolean used = null;

    /**
     * The four time fields are kept as the raw strings from the JSON; this class does no date
     * parsing.
     */
    @SerializedName("activeSince")
    private String activeSince = null;

    @SerializedName("activeTo")
    private String activeTo = null;

    @SerializedName("purchaseAt")
    private String purchaseAt = null;

    @SerializedName("usedAt")
    private String usedAt = null;

    @SerializedName("termsConditions")
    private String termsConditions = null;

    @SerializedName("pickUpAt")
    private PickUpAt pickUpAt = null;

    public Campaign getCampaign() {
        return campaign;
    }

    public CouponCampaignCoupon getCoupon() {
        return coupon;
    }

    public Boolean getUsed() {
        return used;
    }

    public String getActiveSince() {
        return activeSince;
    }

    public String getActiveTo() {
        return activeTo;
    }

    public String getPurchaseAt() {
        return purchaseAt;
    }

    public String getUsedAt() {
        return usedAt;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public PickUpAt getPickUpAt() {
        return pickUpAt;
    }
}
