/*
 * Holds settings for three sections: feature, notification and only-for-you. Each section has a
 * presence flag and a total item limit, and two of them also have a per-page limit. Gson fills the
 * fields by reflection via @SerializedName, so any key missing from the JSON reads as false or 0.
 * The flags and limits are separate fields with no link enforced here, so a section can be flagged
 * on with a limit of 0, and negative limits are stored as given.
 */
package com.lanritro.loyalty.models.config.clientconfig;

import com.google.gson.annotations.SerializedName;

public class Home {

    @SerializedName("hasFeatureSection")
    private boolean hasFeatureSection;

    @SerializedName("hasNotificationSection")
    private boolean hasNotificationSection;

    @SerializedName("hasOnlyForYouSection")
    private boolean hasOnlyForYouSection;

    /**
     * Total limit for the feature section. For example, JSON {"hasFeatureSection": true} with no
     * limit keys gives this field 0 while the flag is true.
     */
    @SerializedName("maxNumItemFeatureSection")
    private int maxNumItemFeatureSection;

    /**
     * Per-page value stored independently of the total above; nothing here requires it to be at
     * most that total or above 0.
     */
    @SerializedName("maxNumItemFeatureSectionPerPage")
    private int maxNumItemFeatureSectionPerPage;

    /**
     * The notification section has a total limit only; no per-page key is mapped for it.
     */
    @SerializedName("maxNumItemNotificationSection")
    private int maxNumItemNotificationSection;

    @SerializedName("maxNumItemOnlyForYouSection")
    private int maxNumItemOnlyForYouSection;

    /**
     * Like the feature pair, this per-page value is not checked against
     * maxNumItemOnlyForYouSection.
     */
    @SerializedName("maxNumItemOnlyForYouSectionPerPage")
    private int maxNumItemOnlyForYouSectionPerPage;


    public int getMaxNumItemFeatureSection() {
        return maxNumItemFeatureSection;
    }

    public int getMaxNumItemFeatureSectionPerPage() {
        return maxNumItemFeatureSectionPerPage;
    }

    public int getMaxNumItemNotificationSection() {
        return maxNumItemNotificationSection;
    }

    public int getMaxNumItemOnlyForYouSection() {
        return maxNumItemOnlyForYouSection;
    }

    public int getMaxNumItemOnlyForYouSectionPerPage() {
        return maxNumItemOnlyForYouSectionPerPage;
    }

    public boolean isHasFeatureSection() {
        return hasFeatureSection;
    }

    public boolean isHasNotificationSection() {
        return hasNotificationSection;
    }

    public boolean isHasOnlyForYouSection() {
        return hasOnlyForYouSection;
    }

    public void setHasFeatureSection(boolean hasFeatureSection) {
        this.hasFeatureSection = hasFeatureSection;
    }

    public void setHasNotificationSection(boolean hasNotificationSection) {
        this.hasNotificationSection = hasNotificationSection;
    }

    public void setHasOnlyForYouSection(boolean hasOnlyForYouSection) {
        this.hasOnlyForYouSection = hasOnlyForYouSection;
    }

    public void setMaxNumItemFeatureSection(int maxNumItemFeatureSection) {
        this.maxNumItemFeatureSection = maxNumItemFeatureSection;
    }

    public void setMaxNumItemFeatureSectionPerPage(int maxNumItemFeatureSectionPerPage) {
        this.maxNumItemFeatureSectionPerPage = maxNumItemFeatureSectionPerPage;
    }

    public void setMaxNumItemNotificationSection(int maxNumItemNotificationSection) {
        this.maxNumItemNotificationSection = maxNumItemNotificationSection;
    }

    public void setMaxNumItemOnlyForYouSection(int maxNumItemOnlyForYouSection) {
        this.maxNumItemOnlyForYouSection = maxNumItemOnlyForYouSection;
    }

    public void setMaxNumItemOnlyForYouSectionPerPage(int maxNumItemOnlyForYouSectionPerPage) {
        this.maxNumItemOnlyForYouSectionPerPage = maxNumItemOnlyForYouSectionPerPage;
    }

    @Override
    public String toString() {
        // Fields print in a different order than they are declared, and each value is quoted.
        return
                "Home{" +
                        "hasFeatureSection = '" + hasFeatureSection + '\'' +
                        ",maxNumItemNotificationSection = '" + maxNumItemNotificationSection + '\'' +
                        ",hasOnlyForYouSection = '" + hasOnlyForYouSection + '\'' +
                        ",hasNotificationSection = '" + hasNotificationSection + '\'' +
                        ",maxNumItemFeatureSection = '" + maxNumItemFeatureSection + '\'' +
                        ",maxNumItemFeatureSectionPerPage = '" + maxNumItemFeatureSectionPerPage + '\'' +
                        ",maxNumItemOnlyForYouSection = '" + maxNumItemOnlyForYouSection + '\'' +
                        ",maxNumItemOnlyForYouSectionPerPage = '" + maxNumItemOnlyForYouSectionPerPage + '\'' +
                        "}";
    }
}
