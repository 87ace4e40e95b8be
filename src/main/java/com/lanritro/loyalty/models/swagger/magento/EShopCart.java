/*
 * Models a cart as Gson reads it from JSON, nesting the billing address, currency, owning
 * Customer, a list of ItemsItem lines and an ExtensionAttributes block whose shipping assignments
 * carry their own item lists. Gson builds each nested object separately, so an item appearing both
 * in items and inside a shipping assignment becomes two unrelated instances. Fields are set
 * straight from their @SerializedName keys; absent keys leave booleans false, ints 0 and
 * references null. Accessors only read and replace fields, and toString dumps everything,
 * recursing into the nested objects.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EShopCart {

    @SerializedName("billing_address")
    private BillingAddress billingAddress;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("currency")
    private Currency currency;

    /**
     * Null when the input has no customer key or gives it as null, so any code dereferencing it
     * must check first.
     */
    @SerializedName("customer")
    private Customer customer;

    @SerializedName("customer_is_guest")
    private boolean customerIsGuest;

    @SerializedName("customer_note_notify")
    private boolean customerNoteNotify;

    @SerializedName("customer_tax_class_id")
    private int customerTaxClassId;

    @SerializedName("extension_attributes")
    private ExtensionAttributes extensionAttributes;

    @SerializedName("id")
    private int id;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("is_virtual")
    private boolean isVirtual;

    /**
     * Line items of the cart; null rather than empty when the key is absent, so iterate only after
     * a null check.
     */
    @SerializedName("items")
    private List<ItemsItem> items;

    /**
     * items_count and items_qty are taken as given from the input and are never recomputed from
     * the items list here; being ints, a fractional quantity such as 2.5 in the JSON makes Gson
     * reject the whole cart.
     */
    @SerializedName("items_count")
    private int itemsCount;

    @SerializedName("items_qty")
    private int itemsQty;

    @SerializedName("orig_order_id")
    private int origOrderId;

    @SerializedName("store_id")
    private int storeId;

    @SerializedName("updated_at")
    private String updatedAt;

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getCustomerTaxClassId() {
        return customerTaxClassId;
    }

    public ExtensionAttributes getExtensionAttributes() {
        return extensionAttributes;
    }

    public int getId() {
        return id;
    }

    public List<ItemsItem> getItems() {
        return items;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public int getItemsQty() {
        return itemsQty;
    }

    public int getOrigOrderId() {
        return origOrderId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isCustomerIsGuest() {
        return customerIsGuest;
    }

    public boolean isCustomerNoteNotify() {
        return customerNoteNotify;
    }

    /**
     * Named isIsActive because the boolean field itself starts with is; Gson works on fields, so
     * the JSON key stays is_active whatever this method is called.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public boolean isIsVirtual() {
        return isVirtual;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomerIsGuest(boolean customerIsGuest) {
        this.customerIsGuest = customerIsGuest;
    }

    public void setCustomerNoteNotify(boolean customerNoteNotify) {
        this.customerNoteNotify = customerNoteNotify;
    }

    public void setCustomerTaxClassId(int customerTaxClassId) {
        this.customerTaxClassId = customerTaxClassId;
    }

    public void setExtensionAttributes(ExtensionAttributes extensionAttributes) {
        this.extensionAttributes = extensionAttributes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    /**
     * Stores the given list itself without copying, and the item lists inside the shipping
     * assignments are not updated to match.
     */
    public void setItems(List<ItemsItem> items) {
        this.items = items;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setItemsQty(int itemsQty) {
        this.itemsQty = itemsQty;
    }

    public void setOrigOrderId(int origOrderId) {
        this.origOrderId = origOrderId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString(){
        // Prints customer last by calling Customer.toString, so one cart line also contains the
        // full customer and every item; null nested objects print as null.
        return 
            "EShopCart{" + 
            "customer_tax_class_id = '" + customerTaxClassId + '\'' + 
            ",is_virtual = '" + isVirtual + '\'' + 
            ",store_id = '" + storeId + '\'' + 
            ",customer_note_notify = '" + customerNoteNotify + '\'' + 
            ",is_active = '" + isActive + '\'' + 
            ",items_qty = '" + itemsQty + '\'' + 
            ",created_at = '" + createdAt + '\'' + 
            ",billing_address = '" + billingAddress + '\'' + 
            ",extension_attributes = '" + extensionAttributes + '\'' + 
            ",items_count = '" + itemsCount + '\'' + 
            ",updated_at = '" + updatedAt + '\'' + 
            ",orig_order_id = '" + origOrderId + '\'' + 
            ",currency = '" + currency + '\'' + 
            ",id = '" + id + '\'' + 
            ",customer_is_guest = '" + customerIsGuest + '\'' + 
            ",items = '" + items + '\'' + 
            ",customer = '" + customer + '\'' + 
            "}";
        }
}
