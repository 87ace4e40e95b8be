/*
 * Wraps a list of StoreRecord under the key storeRecords; the setter can replace the list, which
 * is null until it is parsed or set.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreRecords {
    @SerializedName("storeRecords")
    private List<StoreRecord> storeRecords = null;

    public List<StoreRecord> getStoreRecords() {
        return storeRecords;
    }

    public void setStoreRecords(List<StoreRecord> storeRecords) {
        this.storeRecords = storeRecords;
    }
}
