/*
 * One store record with brand, location and district strings, each read-only and null when its key
 * is absent from the JSON.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class StoreRecord {
    @SerializedName("brand")
    private String brand = null;

    @SerializedName("location")
    private String location = null;

    @SerializedName("district")
    private String district = null;

    public String getBrand() {
        return brand;
    }

    public String getLocation() {
        return location;
    }

    public String getDistrict() {
        return district;
    }
}
