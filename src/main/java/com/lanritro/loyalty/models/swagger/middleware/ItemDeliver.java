/*
 * Top-level wrapper whose itemDeliverInfo key holds the delivery details, including the list of
 * stores.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class ItemDeliver {
    @SerializedName("itemDeliverInfo")
    private ItemDeliverItemDeliverInfo itemDeliverInfo = null;

    public ItemDeliverItemDeliverInfo getItemDeliverInfo() {
        return itemDeliverInfo;
    }
}
