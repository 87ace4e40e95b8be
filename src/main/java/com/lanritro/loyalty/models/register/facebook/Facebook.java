/*
 * Gson payload for signing up with an access token, carrying the customer details and an optional
 * promotion code, shared through a lazily created static instance.
 */
package com.lanritro.loyalty.models.register.facebook;

import com.google.gson.annotations.SerializedName;
import com.lanritro.loyalty.models.BaseModel;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomerCustomer;

public class Facebook extends BaseModel {
    /**
     * Gson skips static fields by default, so this reference is never written to JSON.
     */
    private static Facebook facebook;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("customer")
    private SelfRegistationCustomerCustomer customer;
    @SerializedName("promotionCode")
    private String promotionCode;

    public static Facebook getInstance() {
        if (facebook == null) {
            facebook = new Facebook();
        }
        return facebook;
    }

    /**
     * The customer starts as an empty object so callers can set its fields directly. Token and
     * code stay null until set, and Gson's default settings leave null fields out of the JSON.
     */
    public Facebook() {
        super();
        customer = new SelfRegistationCustomerCustomer();
        accessToken = null;
        promotionCode = null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public SelfRegistationCustomerCustomer getCustomer() {
        return customer;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCustomer(SelfRegistationCustomerCustomer customer) {
        this.customer = customer;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
