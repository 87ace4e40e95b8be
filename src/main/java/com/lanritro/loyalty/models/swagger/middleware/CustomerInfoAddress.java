/*
 * Read-only address parsed from JSON: street, two address lines, city and country, each a string
 * left null when its key is missing.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CustomerInfoAddress {
    @SerializedName("street")
    private String street = null;

    /**
     * address1 and address2 are keys separate from street; this class does not combine any of the
     * three.
     */
    @SerializedName("address1")
    private String address1 = null;

    @SerializedName("address2")
    private String address2 = null;

    @SerializedName("city")
    private String city = null;

    @SerializedName("country")
    private String country = null;

    public String getStreet() {
        return street;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
