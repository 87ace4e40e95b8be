/*
 * A store as read from JSON: its id, name, brand, address, phone and remaining quota, all
 * read-only.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class Store {
    @SerializedName("storeId")
    private String storeId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("brand")
    private String brand = null;

    @SerializedName("address")
    private String address = null;

    @SerializedName("phone")
    private String phone = null;

    /**
     * remainQuota is a boxed Integer, so it is null when the key is missing; check for null before
     * treating it as a count, for example before testing whether it is greater than 0.
     */
    @SerializedName("remainQuota")
    private Integer remainQuota = null;

    public String getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getRemainQuota() {
        return remainQuota;
    }
}
