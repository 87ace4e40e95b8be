/*
 * Holds one shipping assignment's address and method as read by Gson; because method is typed
 * Object, it arrives as a String, Double, Boolean, generic map or null depending on the JSON, so
 * callers must check its type.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

public class Shipping {

    @SerializedName("address")
    private Address address;

    @SerializedName("method")
    private Object method;

    public Address getAddress() {
        return address;
    }

    public Object getMethod() {
        return method;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setMethod(Object method) {
        this.method = method;
    }

    @Override
    public String toString(){
        return 
            "Shipping{" + 
            "address = '" + address + '\'' + 
            ",method = '" + method + '\'' + 
            "}";
        }
}
