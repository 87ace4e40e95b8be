/*
 * Gson target for a list of campaigns with a total count. Both have setters, so the object can
 * also be built or changed in code. The total defaults to 0 when its key is missing.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Campaigns {
    @SerializedName("campaigns")
    private List<Campaign> campaigns = null;

    @SerializedName("total")
    private int total = 0;

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
