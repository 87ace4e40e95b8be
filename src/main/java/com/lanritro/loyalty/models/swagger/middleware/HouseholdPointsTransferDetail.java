/*
 * Holds one points transfer: an Integer amount and the receiver as a String, both readable and
 * settable, mapped by Gson to the keys points and receiver.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class HouseholdPointsTransferDetail {
    @SerializedName("points")
    private Integer points = null;

    @SerializedName("receiver")
    private String receiver = null;

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
