/*
 * One member of a household as Gson reads it from a response: identity, contact, level,
 * relationship, creator flag, points and the nested HouseholdProfile. Only points can be changed
 * after parsing, through setPoints.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class HouseholdMember {
    @SerializedName("customerId")
    private String customerId = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("iconId")
    private String iconId = null;

    @SerializedName("levelName")
    private String levelName = null;

    @SerializedName("mobile")
    private String mobile = null;

    @SerializedName("relationship")
    private String relationship = null;

    /**
     * isCreator is a boxed Boolean, so getIsCreator returns null when the key is missing, and
     * unboxing it straight into a boolean would throw.
     */
    @SerializedName("isCreator")
    private Boolean isCreator = null;

    /**
     * BigDecimal keeps the points value exactly as sent: for example, 12.50 stays 12.50 with scale
     * 2 instead of passing through a double.
     */
    @SerializedName("points")
    private BigDecimal points = null;

    @SerializedName("householdProfile")
    private HouseholdProfile householdProfile = null;

    /**
     * individual is a primitive boolean, so a missing key leaves it false instead of null.
     */
    @SerializedName("individual")
    private boolean individual = false;

    public String getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getIconId() {
        return iconId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelationship() {
        return relationship;
    }

    public Boolean getIsCreator() {
        return isCreator;
    }

    public BigDecimal getPoints() {
        return points;
    }

    public void setPoints(BigDecimal points) {
        this.points = points;
    }

    public HouseholdProfile getHouseholdProfile() {
        return householdProfile;
    }

    public boolean isIndividual() {
        return individual;
    }
}
