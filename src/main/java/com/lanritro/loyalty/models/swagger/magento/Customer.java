/*
 * Holds one customer record read from JSON by Gson, which matches each field to its key through
 * @SerializedName and fills the fields directly rather than through the setters. Keys missing from
 * the input leave ints at 0 and references at null, so a 0 id or group cannot be told apart from
 * an absent one. The getters and setters only read and replace fields, and toString prints every
 * field under its JSON key for logging.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Customer {

    /**
     * Elements are typed as Object, so Gson yields generic maps, lists, strings, doubles or
     * booleans for them instead of address objects, and callers must inspect or convert each
     * element themselves.
     */
    @SerializedName("addresses")
    private List<Object> addresses;

    /**
     * Kept as the raw text from the input with no date parsing here, so comparing or ordering two
     * timestamps needs parsing by the caller.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_in")
    private String createdIn;

    @SerializedName("custom_attributes")
    private List<CustomAttributesItem> customAttributes;

    /**
     * Read as a JSON number; a fractional value such as 1.5, or one outside the int range, makes
     * Gson fail the whole deserialization rather than truncate it.
     */
    @SerializedName("disable_auto_group_change")
    private int disableAutoGroupChange;

    @SerializedName("email")
    private String email;

    @SerializedName("extension_attributes")
    private ExtensionAttributes extensionAttributes;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("group_id")
    private int groupId;

    @SerializedName("id")
    private int id;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("store_id")
    private int storeId;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("website_id")
    private int websiteId;

    public List<Object> getAddresses() {
        return addresses;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public List<CustomAttributesItem> getCustomAttributes() {
        return customAttributes;
    }

    public int getDisableAutoGroupChange() {
        return disableAutoGroupChange;
    }

    public String getEmail() {
        return email;
    }

    public ExtensionAttributes getExtensionAttributes() {
        return extensionAttributes;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getWebsiteId() {
        return websiteId;
    }

    /**
     * Stores the caller's list reference itself without copying, so later changes to that list
     * show through getAddresses.
     */
    public void setAddresses(List<Object> addresses) {
        this.addresses = addresses;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public void setCustomAttributes(List<CustomAttributesItem> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public void setDisableAutoGroupChange(int disableAutoGroupChange) {
        this.disableAutoGroupChange = disableAutoGroupChange;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtensionAttributes(ExtensionAttributes extensionAttributes) {
        this.extensionAttributes = extensionAttributes;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWebsiteId(int websiteId) {
        this.websiteId = websiteId;
    }

    @Override
    public String toString(){
        // Keys appear in a different order from the fields; nested objects and lists print through
        // their own toString, and null references print as the word null inside the quotes.
        return 
            "Customer{" + 
            "store_id = '" + storeId + '\'' + 
            ",addresses = '" + addresses + '\'' + 
            ",firstname = '" + firstname + '\'' + 
            ",created_at = '" + createdAt + '\'' + 
            ",extension_attributes = '" + extensionAttributes + '\'' + 
            ",custom_attributes = '" + customAttributes + '\'' + 
            ",lastname = '" + lastname + '\'' + 
            ",disable_auto_group_change = '" + disableAutoGroupChange + '\'' + 
            ",updated_at = '" + updatedAt + '\'' + 
            ",group_id = '" + groupId + '\'' + 
            ",id = '" + id + '\'' + 
            ",website_id = '" + websiteId + '\'' + 
            ",email = '" + email + '\'' + 
            ",created_in = '" + createdIn + '\'' + 
            "}";
        }
}
