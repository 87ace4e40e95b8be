/*
 * Top-level sign-up body: the SelfRegistationCustomerCustomer details under customer and a
 * promotion code string beside it, both settable and readable.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class SelfRegistationCustomer {
    @SerializedName("customer")
    private SelfRegistationCustomerCustomer customer = null;

    /**
     * If this is left null, Gson's default settings leave it out of the JSON.
     */
    @SerializedName("promotionCode")
    private String promotionCode = null;

    public SelfRegistationCustomerCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(SelfRegistationCustomerCustomer customer) {
        this.customer = customer;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
