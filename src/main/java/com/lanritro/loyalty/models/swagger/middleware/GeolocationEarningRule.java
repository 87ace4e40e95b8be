/*
 * Request body pairing a campaign id with its
 * ApiearningRulegeolocationcustomercustomerIdEarningRule. It has setters and no getters, so it is
 * built in code and written out by Gson.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class GeolocationEarningRule {
    @SerializedName("campaignId")
    private String campaignId = null;

    @SerializedName("earningRule")
    private ApiearningRulegeolocationcustomercustomerIdEarningRule earningRule = null;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setEarningRule(ApiearningRulegeolocationcustomercustomerIdEarningRule earningRule) {
        this.earningRule = earningRule;
    }
}
