/*
 * Status of a treasure hunt: the scanned codes as strings and whether it is redeemed.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreasureHuntStampStatusResult {
    @SerializedName("scannedCode")
    private List<String> scannedCode = null;

    /**
     * A primitive boolean: a missing key reads false. Its getter is named isIsRedeemed.
     */
    @SerializedName("isRedeemed")
    private boolean isRedeemed = false;

    public List<String> getScannedCode() {
        return scannedCode;
    }

    public boolean isIsRedeemed() {
        return isRedeemed;
    }
}
