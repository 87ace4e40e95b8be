/*
 * Holds the extension_attributes block that both Customer and EShopCart embed, with one field per
 * known key; keys the input lacks leave isSubscribed false and shippingAssignments null, and
 * unknown keys are ignored.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtensionAttributes {

    /**
     * False both when the input says false and when the key is missing, so the two cases cannot be
     * told apart.
     */
    @SerializedName("is_subscribed")
    private boolean isSubscribed;

    @SerializedName("shipping_assignments")
    private List<ShippingAssignmentsItem> shippingAssignments;

    public List<ShippingAssignmentsItem> getShippingAssignments() {
        return shippingAssignments;
    }

    public boolean isIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setShippingAssignments(List<ShippingAssignmentsItem> shippingAssignments) {
        this.shippingAssignments = shippingAssignments;
    }

    @Override
    public String toString(){
        return 
            "ExtensionAttributes{" + 
            "is_subscribed = '" + isSubscribed + '\'' + 
            ",shipping_assignments = '" + shippingAssignments + '\'' + 
            "}";
        }
}
