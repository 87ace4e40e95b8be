/*
 * Holds four display on/off switches, parsed by Gson from the visibility section of the config.
 * Gson sets the fields by reflection through @SerializedName, so any switch whose key is missing
 * stays false, and an empty visibility object reads all four as false.
 */
package com.lanritro.loyalty.models.config.clientconfig;

import com.google.gson.annotations.SerializedName;

public class Visibility {

	@SerializedName("campaignCardBrandIcon")
	private boolean campaignCardBrandIcon;

	@SerializedName("couponCardBrandIcon")
	private boolean couponCardBrandIcon;

	/**
	 * Unlike the other three, this key has no brand-icon suffix; like them, it is a plain boolean
	 * with no null state.
	 */
	@SerializedName("pointValue")
	private boolean pointValue;

	@SerializedName("redeemCardBrandIcon")
	private boolean redeemCardBrandIcon;

	public boolean isCampaignCardBrandIcon() {
		return campaignCardBrandIcon;
	}

	public boolean isCouponCardBrandIcon() {
		return couponCardBrandIcon;
	}

	public boolean isPointValue() {
		return pointValue;
	}

	public boolean isRedeemCardBrandIcon() {
		return redeemCardBrandIcon;
	}

	public void setCampaignCardBrandIcon(boolean campaignCardBrandIcon) {
		this.campaignCardBrandIcon = campaignCardBrandIcon;
	}

	public void setCouponCardBrandIcon(boolean couponCardBrandIcon) {
		this.couponCardBrandIcon = couponCardBrandIcon;
	}

	public void setPointValue(boolean pointValue) {
		this.pointValue = pointValue;
	}

	public void setRedeemCardBrandIcon(boolean redeemCardBrandIcon) {
		this.redeemCardBrandIcon = redeemCardBrandIcon;
	}

	@Override
 	public String toString(){
		return 
			"Visibility{" +
					"couponCardBrandIcon = '" + couponCardBrandIcon + '\'' +
					",redeemCardBrandIcon = '" + redeemCardBrandIcon + '\'' +
					",pointValue = '" + pointValue + '\'' +
					",campaignCardBrandIcon = '" + campaignCardBrandIcon + '\'' +
					"}";
		}
}
