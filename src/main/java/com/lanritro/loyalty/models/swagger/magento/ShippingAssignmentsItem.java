/*
 * Pairs a Shipping entry with the ItemsItem lines it covers, as nested inside
 * ExtensionAttributes.shippingAssignments.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingAssignmentsItem {

    /**
     * Deserialized independently of EShopCart.items, so these are separate instances even when
     * they describe the same cart lines; a missing key leaves the list null.
     */
    @SerializedName("items")
    private List<ItemsItem> items;

    @SerializedName("shipping")
    private Shipping shipping;

    public List<ItemsItem> getItems() {
        return items;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setItems(List<ItemsItem> items) {
        this.items = items;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    @Override
    public String toString(){
        return 
            "ShippingAssignmentsItem{" + 
            "shipping = '" + shipping + '\'' + 
            ",items = '" + items + '\'' + 
            "}";
        }
}
