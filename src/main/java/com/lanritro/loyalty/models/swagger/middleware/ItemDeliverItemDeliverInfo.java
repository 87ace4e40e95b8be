/*
 * Carries the storeList array as Store objects; getStoreList returns null, not an empty list, when
 * the key is absent.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemDeliverItemDeliverInfo {
    @SerializedName("storeList")
    private List<Store> storeList = null;

    public List<Store> getStoreList() {
        return storeList;
    }
}
