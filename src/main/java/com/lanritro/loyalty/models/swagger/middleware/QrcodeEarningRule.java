/*
 * Same shape as GeolocationEarningRule, but the earning rule is an
 * ApiearningRuleqrcodecustomercustomerIdEarningRule. Set both values through the setters and Gson
 * writes them out.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class QrcodeEarningRule {
    @SerializedName("campaignId")
    private String campaignId = null;

    @SerializedName("earningRule")
    private ApiearningRuleqrcodecustomercustomerIdEarningRule earningRule = null;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setEarningRule(ApiearningRuleqrcodecustomercustomerIdEarningRule earningRule) {
        this.earningRule = earningRule;
    }
}
