/*
 * Write-only request body pairing an earning rule id with a code string, each serialized under the
 * key named in its annotation.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class ApiearningRuleqrcodecustomercustomerIdEarningRule {
    @SerializedName("earningRuleId")
    private String earningRuleId = null;

    @SerializedName("code")
    private String code = null;

    public void setEarningRuleId(String earningRuleId) {
        this.earningRuleId = earningRuleId;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
