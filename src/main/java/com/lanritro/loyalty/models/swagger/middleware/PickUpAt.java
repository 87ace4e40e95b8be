/*
 * A pick-up place given as a name and an address, both read-only and null when their keys are
 * missing.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class PickUpAt {
    @SerializedName("name")
    private String name = null;

    @SerializedName("address")
    private String address = null;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
