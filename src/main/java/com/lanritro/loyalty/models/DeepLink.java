/*
 * Holds which kind of deep link the app was opened with, plus its payload, in one shared instance
 * from getInstance. Callers set a flag such as isCartDeepLink and any matching value (campaign,
 * detail id, activation token, category, external or media URL), then read them back later.
 * showDeepLink reports whether any flag except household and promotion-banner is set. Nothing in
 * this class clears the flags, so each stays as last set on the shared instance.
 */
package com.lanritro.loyalty.models;

import com.lanritro.loyalty.models.swagger.middleware.Campaign;

/**
 * Deep link state, kept as a singleton.
 */
public class DeepLink extends BaseModel {

    /**
     * Created lazily on the first getInstance call; the public constructor still allows separate
     * instances that getInstance never returns.
     */
    private static DeepLink deepLink;
    /**
     * Starts as an empty Campaign, so getCampaign stays non-null until setCampaign is given null.
     */
    private Campaign mCampaign;
    /**
     * String payloads default to empty rather than null.
     */
    private String campaignDetailId = "";
    private String activateToken = "";
    /**
     * Boxed flags default to false; showDeepLink unboxes the ones it checks, so a null there
     * throws NullPointerException.
     */
    private Boolean isActivateAccountDeepLink = false;
    private Boolean isResetPasswordDeepLink = false;
    private Boolean isCampaignDetailDeepLink = false;
    private Boolean isFromPromotionBanner = false;
    private Boolean isCampaignDeepLink = false;
    private Boolean isCategoryDeepLink = false;
    private Boolean isRegistrationDeepLink = false;
    private Boolean isExternalDeepLink = false;
    private Boolean isMediaDeepLink = false;
    private Boolean isWishListDeepLink = false;
    private Boolean isCartDeepLink = false;
    private Boolean isHouseholdDeepLink = false;
    private String categoryURL = "";
    private String externalLink = "";
    private String mediaURL = "";

    public DeepLink() {
        this.mCampaign = new Campaign();
    }

    public static DeepLink getInstance() {
        if (deepLink == null) {
            deepLink = new DeepLink();
        }
        return deepLink;
    }

    /**
     * Check if any deep link other than the household one is active
     */
    public boolean showDeepLink() {
        // Short-circuit OR over ten flags; isHouseholdDeepLink and isFromPromotionBanner are not
        // consulted. Example: with only household and promotion-banner set, the result is false;
        // with only cart set, it is true.
        return isActivateAccountDeepLink || isCampaignDetailDeepLink || isResetPasswordDeepLink
                || isCampaignDeepLink || isCategoryDeepLink || isRegistrationDeepLink
                || isExternalDeepLink || isMediaDeepLink || isWishListDeepLink || isCartDeepLink;
    }

    // Getters
    public String getActivateToken() {
        return activateToken;
    }

    /**
     * Returns the held object itself, so changes callers make to it show up on the shared
     * instance.
     */
    public Campaign getCampaign() {
        return mCampaign;
    }

    public String getCampaignDetailId() {
        return campaignDetailId;
    }

    public String getCategoryURL() {
        return categoryURL;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    /**
     * Boolean getters return the boxed field, which is null if a setter was given null.
     */
    public Boolean isActivateAccountDeepLink() {
        return isActivateAccountDeepLink;
    }

    public Boolean isCampaignDeepLink() {
        return isCampaignDeepLink;
    }

    public Boolean isCampaignDetailDeepLink() {
        return isCampaignDetailDeepLink;
    }

    public Boolean isCartDeepLink() {
        return isCartDeepLink;
    }

    public Boolean isCategoryDeepLink() {
        return isCategoryDeepLink;
    }

    public Boolean isExternalDeepLink() {
        return isExternalDeepLink;
    }

    public Boolean isFromPromotionBanner() {
        return isFromPromotionBanner;
    }

    /**
     * Must be read on its own, since showDeepLink ignores it.
     */
    public Boolean isHouseholdDeepLink() {
        return isHouseholdDeepLink;
    }

    public Boolean isMediaDeepLink() {
        return isMediaDeepLink;
    }

    public Boolean isRegistrationDeepLink() {
        return isRegistrationDeepLink;
    }

    public Boolean isResetPasswordDeepLink() {
        return isResetPasswordDeepLink;
    }

    public Boolean isWishListDeepLink() {
        return isWishListDeepLink;
    }

    // Setters
    public void setActivateToken(String activateToken) {
        // Setters store values as given, with no null or format checks.
        this.activateToken = activateToken;
    }

    /**
     * Replacing the campaign leaves every other flag and value untouched.
     */
    public void setCampaign(Campaign campaign) {
        this.mCampaign = campaign;
    }

    public void setCampaignDetailId(String campaignDetailId) {
        this.campaignDetailId = campaignDetailId;
    }

    public void setCategoryURL(String categoryURL) {
        this.categoryURL = categoryURL;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public void setIsActivateAccountDeepLink(Boolean isActivateAccountDeepLink) {
        this.isActivateAccountDeepLink = isActivateAccountDeepLink;
    }

    public void setIsCampaignDeepLink(Boolean isCampaignDeepLink) {
        this.isCampaignDeepLink = isCampaignDeepLink;
    }

    public void setIsCampaignDetailDeepLink(Boolean isCampaignDetailDeepLink) {
        this.isCampaignDetailDeepLink = isCampaignDetailDeepLink;
    }

    public void setIsCartDeepLink(Boolean isCartDeepLink) {
        this.isCartDeepLink = isCartDeepLink;
    }

    public void setIsCategoryDeepLink(Boolean isCategoryDeepLink) {
        this.isCategoryDeepLink = isCategoryDeepLink;
    }

    public void setIsExternalDeepLink(Boolean isExternalDeepLink) {
        this.isExternalDeepLink = isExternalDeepLink;
    }

    public void setIsFromPromotionBanner(Boolean isFromPromotionBanner) {
        this.isFromPromotionBanner = isFromPromotionBanner;
    }

    public void setIsHouseholdDeepLink(Boolean isHouseholdDeepLink) {
        this.isHouseholdDeepLink = isHouseholdDeepLink;
    }

    public void setIsMediaDeepLink(Boolean isMediaDeepLink) {
        this.isMediaDeepLink = isMediaDeepLink;
    }

    public void setIsRegistrationDeepLink(Boolean isRegistrationDeepLink) {
        this.isRegistrationDeepLink = isRegistrationDeepLink;
    }

    public void setIsResetPasswordDeepLink(Boolean isResetPasswordDeepLink) {
        this.isResetPasswordDeepLink = isResetPasswordDeepLink;
    }

    public void setIsWishListDeepLink(Boolean isWishListDeepLink) {
        this.isWishListDeepLink = isWishListDeepLink;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }
}
