/*
 * Holds one per-page item limit, parsed by Gson from the offer section of the config. It reads 0
 * when the key is absent and is stored unchecked, so negative values pass through.
 */
package com.lanritro.loyalty.models.config.clientconfig;

import com.google.gson.annotations.SerializedName;

public class Offer {

    @SerializedName("maxNumItemPerPage")
    private int maxNumItemPerPage;

    public int getMaxNumItemPerPage() {
        return maxNumItemPerPage;
    }

    public void setMaxNumItemPerPage(int maxNumItemPerPage) {
        this.maxNumItemPerPage = maxNumItemPerPage;
    }

    @Override
    public String toString() {
        return
                "Offer{" +
                        "maxNumItemPerPage = '" + maxNumItemPerPage + '\'' +
                        "}";
    }
}
