/*
 * Delivery details for one item, with every field readable and writable, so Gson can serialize an
 * object filled in code or fill one from a reply. deliverType chooses between the two delivery
 * constants. The object also carries ids, recipient details, a remark, a split delivery address
 * and two save flags. This class checks nothing: every field starts null, and any mix of store id
 * and address fields can be set whatever deliverType says.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class DeliveryItemProfile {
    /**
     * An enum, not a string, so only the two constants' JSON values round-trip; Gson reads any
     * other value as null.
     */
    @SerializedName("deliverType")
    private DeliverTypeEnum deliverType = null;

    /**
     * campaignId, customerId and storeId are plain id strings sent under keys of the same names.
     */
    @SerializedName("campaignId")
    private String campaignId = null;

    @SerializedName("customerId")
    private String customerId = null;

    @SerializedName("storeId")
    private String storeId = null;

    /**
     * Recipient name, phone and email are free strings; no format is checked here.
     */
    @SerializedName("recipientName")
    private String recipientName = null;

    @SerializedName("recipientPhoneNo")
    private String recipientPhoneNo = null;

    @SerializedName("recipientEmail")
    private String recipientEmail = null;

    @SerializedName("remark")
    private String remark = null;

    /**
     * The address is split into unit, building, street, city and country, each under its own JSON
     * key; this class does not join or validate them.
     */
    @SerializedName("deliverAddressUnit")
    private String deliverAddressUnit = null;

    @SerializedName("deliverAddressBuilding")
    private String deliverAddressBuilding = null;

    @SerializedName("deliverAddressStreet")
    private String deliverAddressStreet = null;

    @SerializedName("deliverAddressCity")
    private String deliverAddressCity = null;

    @SerializedName("deliverAddressCountry")
    private String deliverAddressCountry = null;

    /**
     * Two boxed flags; null means not set, so unboxing a getter's result without a check throws.
     */
    @SerializedName("isSaveAddress")
    private Boolean isSaveAddress = null;

    @SerializedName("isSaveEmail")
    private Boolean isSaveEmail = null;

    /**
     * Pick-up at a store, or shipping to an address.
     */
    public enum DeliverTypeEnum {
        /**
         * Each constant is written and read as the string in its annotation, which here equals the
         * constant's name. Renaming a constant keeps its JSON value only if the annotation is left
         * as it is.
         */
        @SerializedName("item_deliver_type_pickup")
        item_deliver_type_pickup,
        @SerializedName("item_deliver_type_ship")
        item_deliver_type_ship
    }

    public DeliverTypeEnum getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(DeliverTypeEnum deliverType) {
        this.deliverType = deliverType;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhoneNo() {
        return recipientPhoneNo;
    }

    public void setRecipientPhoneNo(String recipientPhoneNo) {
        this.recipientPhoneNo = recipientPhoneNo;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliverAddressUnit() {
        return deliverAddressUnit;
    }

    public void setDeliverAddressUnit(String deliverAddressUnit) {
        this.deliverAddressUnit = deliverAddressUnit;
    }

    public String getDeliverAddressBuilding() {
        return deliverAddressBuilding;
    }

    public void setDeliverAddressBuilding(String deliverAddressBuilding) {
        this.deliverAddressBuilding = deliverAddressBuilding;
    }

    public String getDeliverAddressStreet() {
        return deliverAddressStreet;
    }

    public void setDeliverAddressStreet(String deliverAddressStreet) {
        this.deliverAddressStreet = deliverAddressStreet;
    }

    public String getDeliverAddressCity() {
        return deliverAddressCity;
    }

    public void setDeliverAddressCity(String deliverAddressCity) {
        this.deliverAddressCity = deliverAddressCity;
    }

    public String getDeliverAddressCountry() {
        return deliverAddressCountry;
    }

    public void setDeliverAddressCountry(String deliverAddressCountry) {
        this.deliverAddressCountry = deliverAddressCountry;
    }

    /**
     * The accessors keep the is prefix, giving getIsSaveAddress rather than isSaveAddress or
     * getSaveAddress.
     */
    public Boolean getIsSaveAddress() {
        return isSaveAddress;
    }

    public void setIsSaveAddress(Boolean isSaveAddress) {
        this.isSaveAddress = isSaveAddress;
    }

    public Boolean getIsSaveEmail() {
        return isSaveEmail;
    }

    public void setIsSaveEmail(Boolean isSaveEmail) {
        this.isSaveEmail = isSaveEmail;
    }
}
