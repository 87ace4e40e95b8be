/*
 * Redemption request for one campaign, written out by Gson under the keys shown: the campaign id,
 * the quantity and the DeliveryItemProfile delivery details.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class PurchaseItemProfile {
    @SerializedName("campaignId")
    private String campaignId = null;

    /** The redeem flow offers no quantity choice: one item per redemption. */
    @SerializedName("quantity")
    private int quantity = 1;

    @SerializedName("deliveryInfo")
    private DeliveryItemProfile deliveryInfo = null;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * There is no setter, so this returns 1 unless the instance came from JSON that set quantity.
     */
    public int getQuantity() {
        return quantity;
    }

    public DeliveryItemProfile getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryItemProfile deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
}
