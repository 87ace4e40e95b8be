/*
 * One campaign category as Gson reads or writes it: an id, a name, an active flag and a sort
 * order. Every field has a setter, but sortOrder has no getter, so it can be sent yet not read
 * back through this class.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("campaignCategoryId")
    private String campaignCategoryId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("active")
    private Boolean active = null;

    @SerializedName("sortOrder")
    private int sortOrder = 0;

    public String getCampaignCategoryId() {
        return campaignCategoryId;
    }

    public void setCampaignCategoryId(String campaignCategoryId) {
        this.campaignCategoryId = campaignCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
