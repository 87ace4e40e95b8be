/*
 * Write-only request body naming a campaign id and an earning rule id, serialized under the keys
 * campaignId and earningRuleId.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CustomEventRule {
    @SerializedName("campaignId")
    private String campaignId = null;

    @SerializedName("earningRuleId")
    private String earningRuleId = null;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setEarningRuleId(String earningRuleId) {
        this.earningRuleId = earningRuleId;
    }
}
