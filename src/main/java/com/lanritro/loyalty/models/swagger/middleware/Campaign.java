/*
 * Holds one loyalty campaign as a plain data object that Gson fills from JSON and writes back to
 * JSON, with each private field bound to a JSON key through its @SerializedName annotation.
 * Outside code reaches the fields through getter and setter pairs that store and return values
 * directly, with no checks or conversion. Most fields start as null, so a key absent from the JSON
 * leaves its field null; segments starts as an empty list and treasureHuntImage as false.
 * toString, equals and hashCode all walk the same field list, which stops at earningRule, so the
 * four fields declared after it play no part in them.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper types such as Boolean, Integer and BigDecimal let every field except treasureHuntImage
 * tell a missing value, held as null, apart from false or zero.
 */
public class Campaign {
    @SerializedName("brandIcon")
    private Boolean brandIcon = null;

    @SerializedName("hasPhoto")
    private Boolean hasPhoto = null;

    @SerializedName("campaignId")
    private String campaignId = null;

    @SerializedName("reward")
    private String reward = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("shortDescription")
    private String shortDescription = null;

    @SerializedName("conditionsDescription")
    private String conditionsDescription = null;

    @SerializedName("brandName")
    private String brandName = null;

    @SerializedName("brandDescription")
    private String brandDescription = null;

    @SerializedName("active")
    private Boolean active = null;

    /**
     * BigDecimal keeps the exact decimal from the JSON, and its equals also compares scale, so a
     * cost read as 10.0 differs from one read as 10 in this class's equals and hashCode.
     */
    @SerializedName("costInPoints")
    private BigDecimal costInPoints = null;

    @SerializedName("rewardValue")
    private BigDecimal rewardValue = null;

    @SerializedName("tax")
    private Integer tax = null;

    @SerializedName("taxPriceValue")
    private BigDecimal taxPriceValue = null;

    /**
     * Stays null when the JSON has no labels key, so callers must check for null before iterating.
     */
    @SerializedName("labels")
    private List<Label> labels = null;

    @SerializedName("daysInactive")
    private Integer daysInactive = null;

    @SerializedName("daysValid")
    private Integer daysValid = null;


    @SerializedName("singleCoupon")
    private Boolean singleCoupon = null;

    @SerializedName("unlimited")
    private Boolean unlimited = null;

    /**
     * Boxed Integer, so getLimit returns null for a campaign without this key, and assigning that
     * result to an int unboxes it and throws NullPointerException.
     */
    @SerializedName("limit")
    private Integer limit = null;

    @SerializedName("limitPerUser")
    private Integer limitPerUser = null;

    @SerializedName("featured")
    private Boolean featured = null;

    /**
     * The JSON key is public, a reserved word in Java, so the field carries a leading underscore
     * and its accessors are named getPublic and setPublic.
     */
    @SerializedName("public")
    private Boolean _public = null;

    @SerializedName("campaignActivity")
    private CampaignCampaignActivity campaignActivity = null;

    @SerializedName("campaignVisibility")
    private CampaignCampaignVisibility campaignVisibility = null;

    @SerializedName("photos")
    private List<CampaignPhoto> photos = null;

    @SerializedName("usageInstruction")
    private String usageInstruction = null;

    /**
     * Held as BigDecimal while limit and limitPerUser are Integer, so comparing usage left against
     * either limit needs a conversion first.
     */
    @SerializedName("usageLeft")
    private BigDecimal usageLeft = null;

    @SerializedName("visibleForCustomersCount")
    private BigDecimal visibleForCustomersCount = null;

    @SerializedName("usersWhoUsedThisCampaignCount")
    private Integer usersWhoUsedThisCampaignCount = null;

    @SerializedName("levels")
    private List<String> levels = null;

    /**
     * Only this list field starts as an empty ArrayList instead of null, so a freshly built
     * Campaign has non-null segments; setSegments(null) replaces it, and after that callers need a
     * null check again.
     */
    @SerializedName("segments")
    private List<String> segments = new ArrayList<>();

    @SerializedName("canBeBoughtByCustomer")
    private Boolean canBeBoughtByCustomer = null;

    @SerializedName("categories")
    private List<String> categories = null;

    @SerializedName("connectType")
    private String connectType = null;

    @SerializedName("earningRuleId")
    private String earningRuleId = null;

    @SerializedName("earningRule")
    private CampaignEarningRule earningRule = null;

    @SerializedName("brandIconUrl")
    private String brandIconUrl = null;

    @SerializedName("urlCampaignLink")
    private String urlCampaignLink = null;

    /**
     * A primitive boolean, so it is never null and reads as false when the key is absent; this
     * class has no setter for it, so apart from the default its value comes from Gson writing the
     * field by reflection.
     */
    @SerializedName("treasureHuntImage")
    private boolean treasureHuntImage = false;

    /**
     * Like brandIconUrl, urlCampaignLink and treasureHuntImage, this field is read and written by
     * Gson but left out of toString, equals and hashCode.
     */
    @SerializedName("treasureHuntStamps")
    private List<TreasureHuntStamp> treasureHuntStamps = null;

    /**
     * Returns the boxed value, which is null when the key was absent; using it directly in an if
     * statement unboxes it and throws NullPointerException in that case.
     */
    public Boolean getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(Boolean brandIcon) {
        this.brandIcon = brandIcon;
    }

    /**
     * True if campaign has picture set @return hasPhoto
     */
    public Boolean getHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(Boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    /**
     * Campaign id @return campaignId
     */
    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Campaign name @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Campaign shortDescription @return shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Campaign conditionsDescription @return conditionsDescription
     */
    public String getConditionsDescription() {
        return conditionsDescription;
    }

    public void setConditionsDescription(String conditionsDescription) {
        this.conditionsDescription = conditionsDescription;
    }

    /**
     * Campaign brandName @return brandName
     */
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Campaign brandDescription @return brandDescription
     */
    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public BigDecimal getCostInPoints() {
        return costInPoints;
    }

    public void setCostInPoints(BigDecimal costInPoints) {
        this.costInPoints = costInPoints;
    }

    public BigDecimal getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(BigDecimal rewardValue) {
        this.rewardValue = rewardValue;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public BigDecimal getTaxPriceValue() {
        return taxPriceValue;
    }

    public void setTaxPriceValue(BigDecimal taxPriceValue) {
        this.taxPriceValue = taxPriceValue;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * campaign and its equals and hashCode results.
     */
    public List<Label> getLabels() {
        return labels;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this object.
     */
    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public Integer getDaysInactive() {
        return daysInactive;
    }

    public void setDaysInactive(Integer daysInactive) {
        this.daysInactive = daysInactive;
    }

    public Integer getDaysValid() {
        return daysValid;
    }

    public void setDaysValid(Integer daysValid) {
        this.daysValid = daysValid;
    }

    public Boolean getSingleCoupon() {
        return singleCoupon;
    }

    public void setSingleCoupon(Boolean singleCoupon) {
        this.singleCoupon = singleCoupon;
    }

    public Boolean getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(Boolean unlimited) {
        this.unlimited = unlimited;
    }

    /**
     * Limit in total @return limit
     */
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /**
     * Limit per user @return limitPerUser
     */
    public Integer getLimitPerUser() {
        return limitPerUser;
    }

    public void setLimitPerUser(Integer limitPerUser) {
        this.limitPerUser = limitPerUser;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public Boolean getPublic() {
        return _public;
    }

    /**
     * Sets the field that Gson writes under the JSON key public.
     */
    public void setPublic(Boolean _public) {
        this._public = _public;
    }

    /**
     * Returns the nested object as stored, so changes made through it modify this campaign as
     * well.
     */
    public CampaignCampaignActivity getCampaignActivity() {
        return campaignActivity;
    }

    public void setCampaignActivity(CampaignCampaignActivity campaignActivity) {
        this.campaignActivity = campaignActivity;
    }

    public CampaignCampaignVisibility getCampaignVisibility() {
        return campaignVisibility;
    }

    public void setCampaignVisibility(CampaignCampaignVisibility campaignVisibility) {
        this.campaignVisibility = campaignVisibility;
    }

    /**
     * Campaign photos @return photos
     */
    public List<CampaignPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<CampaignPhoto> photos) {
        this.photos = photos;
    }

    public String getUsageInstruction() {
        return usageInstruction;
    }

    public void setUsageInstruction(String usageInstruction) {
        this.usageInstruction = usageInstruction;
    }

    public BigDecimal getUsageLeft() {
        return usageLeft;
    }

    public void setUsageLeft(BigDecimal usageLeft) {
        this.usageLeft = usageLeft;
    }

    public BigDecimal getVisibleForCustomersCount() {
        return visibleForCustomersCount;
    }

    public void setVisibleForCustomersCount(BigDecimal visibleForCustomersCount) {
        this.visibleForCustomersCount = visibleForCustomersCount;
    }

    public Integer getUsersWhoUsedThisCampaignCount() {
        return usersWhoUsedThisCampaignCount;
    }

    public void setUsersWhoUsedThisCampaignCount(Integer usersWhoUsedThisCampaignCount) {
        this.usersWhoUsedThisCampaignCount = usersWhoUsedThisCampaignCount;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    /**
     * segments @return segments
     */
    public List<String> getSegments() {
        // Returns the live list, which for a new instance is the empty default rather than null.
        return segments;
    }

    /**
     * Accepts null, which replaces the empty default list and changes how this object compares and
     * hashes.
     */
    public void setSegments(List<String> segments) {
        this.segments = segments;
    }

    public Boolean getCanBeBoughtByCustomer() {
        return canBeBoughtByCustomer;
    }

    public void setCanBeBoughtByCustomer(Boolean canBeBoughtByCustomer) {
        this.canBeBoughtByCustomer = canBeBoughtByCustomer;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getEarningRuleId() {
        return earningRuleId;
    }

    public void setEarningRuleId(String earningRuleId) {
        this.earningRuleId = earningRuleId;
    }

    public CampaignEarningRule getEarningRule() {
        return earningRule;
    }

    public void setEarningRule(CampaignEarningRule earningRule) {
        this.earningRule = earningRule;
    }

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }

    public String getUrlCampaignLink() {
        return urlCampaignLink;
    }

    public void setUrlCampaignLink(String urlCampaignLink) {
        this.urlCampaignLink = urlCampaignLink;
    }

    // Backed by the serialized "treasureHuntImage" flag
    public boolean getHasStampImage() {
        // Returns the primitive directly, so unlike the other flag getters here it never yields
        // null.
        return treasureHuntImage;
    }

    public List<TreasureHuntStamp> getTreasureHuntStamps() {
        return treasureHuntStamps;
    }

    public void setTreasureHuntStamps(List<TreasureHuntStamp> treasureHuntStamps) {
        this.treasureHuntStamps = treasureHuntStamps;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one name and value line per field in declaration order;
        // StringBuilder.append writes the text null for a null field, and nested objects and lists
        // print through their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class Campaign {\n");

        sb.append("  brandIcon: ").append(brandIcon).append("\n");
        sb.append("  hasPhoto: ").append(hasPhoto).append("\n");
        sb.append("  campaignId: ").append(campaignId).append("\n");
        sb.append("  reward: ").append(reward).append("\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("  shortDescription: ").append(shortDescription).append("\n");
        sb.append("  conditionsDescription: ").append(conditionsDescription).append("\n");
        sb.append("  brandName: ").append(brandName).append("\n");
        sb.append("  brandDescription: ").append(brandDescription).append("\n");
        sb.append("  active: ").append(active).append("\n");
        sb.append("  costInPoints: ").append(costInPoints).append("\n");
        sb.append("  rewardValue: ").append(rewardValue).append("\n");
        sb.append("  tax: ").append(tax).append("\n");
        sb.append("  taxPriceValue: ").append(taxPriceValue).append("\n");
        sb.append("  labels: ").append(labels).append("\n");
        sb.append("  daysInactive: ").append(daysInactive).append("\n");
        sb.append("  daysValid: ").append(daysValid).append("\n");
        sb.append("  singleCoupon: ").append(singleCoupon).append("\n");
        sb.append("  unlimited: ").append(unlimited).append("\n");
        sb.append("  limit: ").append(limit).append("\n");
        sb.append("  limitPerUser: ").append(limitPerUser).append("\n");
        sb.append("  featured: ").append(featured).append("\n");
        // Labels this line with the Java field name _public, not the JSON key public.
        sb.append("  _public: ").append(_public).append("\n");
        sb.append("  campaignActivity: ").append(campaignActivity).append("\n");
        sb.append("  campaignVisibility: ").append(campaignVisibility).append("\n");
        sb.append("  photos: ").append(photos).append("\n");
        sb.append("  usageInstruction: ").append(usageInstruction).append("\n");
        sb.append("  usageLeft: ").append(usageLeft).append("\n");
        sb.append("  visibleForCustomersCount: ").append(visibleForCustomersCount).append("\n");
        sb.append("  usersWhoUsedThisCampaignCount: ").append(usersWhoUsedThisCampaignCount).append("\n");
        sb.append("  levels: ").append(levels).append("\n");
        sb.append("  segments: ").append(segments).append("\n");
        sb.append("  canBeBoughtByCustomer: ").append(canBeBoughtByCustomer).append("\n");
        sb.append("  categories: ").append(categories).append("\n");
        sb.append("  connectType: ").append(connectType).append("\n");
        sb.append("  earningRuleId: ").append(earningRuleId).append("\n");
        sb.append("  earningRule: ").append(earningRule).append("\n");
        // brandIconUrl, urlCampaignLink, treasureHuntImage and treasureHuntStamps are not printed,
        // so a dump does not show them.
        sb.append("}\n");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, which skips the field walk.
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of any subclass never
        // equals a plain Campaign, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        Campaign campaign = (Campaign) o;

        // Each line treats two nulls as equal and a null against a non-null as unequal, and
        // otherwise defers to the field's own equals; the first mismatch returns false without
        // checking later fields.
        if (brandIcon != null ? !brandIcon.equals(campaign.brandIcon) : campaign.brandIcon != null) return false;
        if (hasPhoto != null ? !hasPhoto.equals(campaign.hasPhoto) : campaign.hasPhoto != null) return false;
        if (campaignId != null ? !campaignId.equals(campaign.campaignId) : campaign.campaignId != null) return false;
        if (reward != null ? !reward.equals(campaign.reward) : campaign.reward != null) return false;
        if (name != null ? !name.equals(campaign.name) : campaign.name != null) return false;
        if (shortDescription != null ? !shortDescription.equals(campaign.shortDescription) : campaign.shortDescription != null)
            return false;
        if (conditionsDescription != null ? !conditionsDescription.equals(campaign.conditionsDescription) : campaign.conditionsDescription != null)
            return false;
        if (brandName != null ? !brandName.equals(campaign.brandName) : campaign.brandName != null) return false;
        if (brandDescription != null ? !brandDescription.equals(campaign.brandDescription) : campaign.brandDescription != null)
            return false;
        if (active != null ? !active.equals(campaign.active) : campaign.active != null) return false;
        // BigDecimal equality includes scale, so costs of 5 and 5.00 make two campaigns unequal
        // even though the amounts match numerically.
        if (costInPoints != null ? !costInPoints.equals(campaign.costInPoints) : campaign.costInPoints != null)
            return false;
        if (rewardValue != null ? !rewardValue.equals(campaign.rewardValue) : campaign.rewardValue != null)
            return false;
        if (tax != null ? !tax.equals(campaign.tax) : campaign.tax != null) return false;
        if (taxPriceValue != null ? !taxPriceValue.equals(campaign.taxPriceValue) : campaign.taxPriceValue != null)
            return false;
        // List equality compares elements pairwise in order, so the same labels in a different
        // order make the campaigns unequal.
        if (labels != null ? !labels.equals(campaign.labels) : campaign.labels != null) return false;
        if (daysInactive != null ? !daysInactive.equals(campaign.daysInactive) : campaign.daysInactive != null)
            return false;
        if (daysValid != null ? !daysValid.equals(campaign.daysValid) : campaign.daysValid != null) return false;
        if (singleCoupon != null ? !singleCoupon.equals(campaign.singleCoupon) : campaign.singleCoupon != null)
            return false;
        if (unlimited != null ? !unlimited.equals(campaign.unlimited) : campaign.unlimited != null) return false;
        if (limit != null ? !limit.equals(campaign.limit) : campaign.limit != null) return false;
        if (limitPerUser != null ? !limitPerUser.equals(campaign.limitPerUser) : campaign.limitPerUser != null)
            return false;
        if (featured != null ? !featured.equals(campaign.featured) : campaign.featured != null) return false;
        if (_public != null ? !_public.equals(campaign._public) : campaign._public != null) return false;
        if (campaignActivity != null ? !campaignActivity.equals(campaign.campaignActivity) : campaign.campaignActivity != null)
            return false;
        if (campaignVisibility != null ? !campaignVisibility.equals(campaign.campaignVisibility) : campaign.campaignVisibility != null)
            return false;
        if (photos != null ? !photos.equals(campaign.photos) : campaign.photos != null) return false;
        if (usageInstruction != null ? !usageInstruction.equals(campaign.usageInstruction) : campaign.usageInstruction != null)
            return false;
        if (usageLeft != null ? !usageLeft.equals(campaign.usageLeft) : campaign.usageLeft != null) return false;
        if (visibleForCustomersCount != null ? !visibleForCustomersCount.equals(campaign.visibleForCustomersCount) : campaign.visibleForCustomersCount != null)
            return false;
        if (usersWhoUsedThisCampaignCount != null ? !usersWhoUsedThisCampaignCount.equals(campaign.usersWhoUsedThisCampaignCount) : campaign.usersWhoUsedThisCampaignCount != null)
            return false;
        if (levels != null ? !levels.equals(campaign.levels) : campaign.levels != null) return false;
        // A default empty segments list and a null one are unequal, so a fresh Campaign differs
        // from one whose segments were set to null.
        if (segments != null ? !segments.equals(campaign.segments) : campaign.segments != null) return false;
        if (canBeBoughtByCustomer != null ? !canBeBoughtByCustomer.equals(campaign.canBeBoughtByCustomer) : campaign.canBeBoughtByCustomer != null)
            return false;
        if (categories != null ? !categories.equals(campaign.categories) : campaign.categories != null)
            return false;
        if (connectType != null ? !connectType.equals(campaign.connectType) : campaign.connectType != null)
            return false;
        if (earningRuleId != null ? !earningRuleId.equals(campaign.earningRuleId) : campaign.earningRuleId != null)
            return false;
        // The last field returns the comparison result itself; fields after earningRule are never
        // compared, so campaigns that differ only in brandIconUrl, urlCampaignLink,
        // treasureHuntImage or treasureHuntStamps are equal.
        return earningRule != null ? earningRule.equals(campaign.earningRule) : campaign.earningRule == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals in the same order, which keeps equal campaigns at equal
        // hashes; each null field adds 0 before the next multiply by 31.
        int result = 17;
        // With brandIcon null the first step gives 31 * 17 + 0 = 527; with Boolean.TRUE, whose
        // hash is 1231, it gives 527 + 1231 = 1758, and the next line starts from 31 * 1758 =
        // 54498.
        result = 31 * result + (brandIcon != null ? brandIcon.hashCode() : 0);
        result = 31 * result + (hasPhoto != null ? hasPhoto.hashCode() : 0);
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (reward != null ? reward.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (conditionsDescription != null ? conditionsDescription.hashCode() : 0);
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        result = 31 * result + (brandDescription != null ? brandDescription.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        // BigDecimal hashes take the unscaled value and the scale into account, matching its
        // scale-aware equals, so amounts such as 10 and 10.0 hash differently.
        result = 31 * result + (costInPoints != null ? costInPoints.hashCode() : 0);
        result = 31 * result + (rewardValue != null ? rewardValue.hashCode() : 0);
        result = 31 * result + (tax != null ? tax.hashCode() : 0);
        result = 31 * result + (taxPriceValue != null ? taxPriceValue.hashCode() : 0);
        result = 31 * result + (labels != null ? labels.hashCode() : 0);
        result = 31 * result + (daysInactive != null ? daysInactive.hashCode() : 0);
        result = 31 * result + (daysValid != null ? daysValid.hashCode() : 0);
        result = 31 * result + (singleCoupon != null ? singleCoupon.hashCode() : 0);
        result = 31 * result + (unlimited != null ? unlimited.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (limitPerUser != null ? limitPerUser.hashCode() : 0);
        result = 31 * result + (featured != null ? featured.hashCode() : 0);
        result = 31 * result + (_public != null ? _public.hashCode() : 0);
        result = 31 * result + (campaignActivity != null ? campaignActivity.hashCode() : 0);
        result = 31 * result + (campaignVisibility != null ? campaignVisibility.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        result = 31 * result + (usageInstruction != null ? usageInstruction.hashCode() : 0);
        result = 31 * result + (usageLeft != null ? usageLeft.hashCode() : 0);
        result = 31 * result + (visibleForCustomersCount != null ? visibleForCustomersCount.hashCode() : 0);
        result = 31 * result + (usersWhoUsedThisCampaignCount != null ? usersWhoUsedThisCampaignCount.hashCode() : 0);
        result = 31 * result + (levels != null ? levels.hashCode() : 0);
        // An empty segments list hashes to 1 while null adds 0, so the default list and null feed
        // different values into the result.
        result = 31 * result + (segments != null ? segments.hashCode() : 0);
        result = 31 * result + (canBeBoughtByCustomer != null ? canBeBoughtByCustomer.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (connectType != null ? connectType.hashCode() : 0);
        result = 31 * result + (earningRuleId != null ? earningRuleId.hashCode() : 0);
        // int arithmetic wraps on overflow without error, so large or negative results are normal;
        // the only guarantee is that equal campaigns give the same value.
        result = 31 * result + (earningRule != null ? earningRule.hashCode() : 0);
        return result;
    }

}
