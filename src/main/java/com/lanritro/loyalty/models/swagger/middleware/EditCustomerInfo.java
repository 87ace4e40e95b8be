/*
 * Wraps the customer edit fields under one JSON key, customer, so Gson writes them as {"customer":
 * {...}}.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class EditCustomerInfo {
    @SerializedName("customer")
    private EditCustomerInfoCustomer customer = null;

    public EditCustomerInfoCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(EditCustomerInfoCustomer customer) {
        this.customer = customer;
    }
}
