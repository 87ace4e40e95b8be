/*
 * Gson target for a list of CouponCampaign entries with two counts, total and newCount, each 0
 * when its key is missing. The class offers getters only.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponCampaigns {
    @SerializedName("campaigns")
    private List<CouponCampaign> campaigns = null;

    @SerializedName("total")
    private int total = 0;

    @SerializedName("newCount")
    private int newCount = 0;

    public List<CouponCampaign> getCampaigns() {
        return campaigns;
    }

    public int getTotal() {
        return total;
    }

    public int getNewCount() {
        return newCount;
    }
}
