/*
 * Holds the reward item being redeemed as one shared instance in a static field, and builds
 * display text for delivery and store pickup. init must run before getDeliveryAddress. init
 * replaces the shared instance with a fresh one and attaches a new delivery profile. It then fills
 * that profile from the campaign and the current Customer singleton. getDeliveryAddress and
 * getStoreAddress turn that data into multi-line text.
 */
package com.lanritro.loyalty.models.redeemitem;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.CustomerInfoAddress;
import com.lanritro.loyalty.models.swagger.middleware.DeliveryItemProfile;
import com.lanritro.loyalty.models.swagger.middleware.PurchaseItemProfile;
import com.lanritro.loyalty.models.swagger.middleware.Store;

public class RedeemItem extends PurchaseItemProfile {
    /**
     * getInstance creates this lazily and init replaces it outright, so references taken before
     * init keep pointing at the old object.
     */
    private static RedeemItem redeemItem;
    private String storeAddress;

    public static RedeemItem getInstance(){
        if (redeemItem == null){
            redeemItem = new RedeemItem();
        }
        return redeemItem;
    }

    public RedeemItem(){
        super();
        storeAddress = "";
    }

    /**
     * Reads the shared instance rather than this object, and throws if that instance has no
     * delivery profile yet. Null parts print as "null". With recipient R, phone 1, unit 2,
     * building B, street S, city C and country X, the result is "R - 1\n2,B,S,C,X".
     */
    public String getDeliveryAddress() {
        return redeemItem.getDeliveryInfo().getRecipientName() + " - " +
                redeemItem.getDeliveryInfo().getRecipientPhoneNo() + "\n" +
                redeemItem.getDeliveryInfo().getDeliverAddressUnit() + "," +
                redeemItem.getDeliveryInfo().getDeliverAddressBuilding() + "," +
                redeemItem.getDeliveryInfo().getDeliverAddressStreet() + "," +
                redeemItem.getDeliveryInfo().getDeliverAddressCity() + "," +
                redeemItem.getDeliveryInfo().getDeliverAddressCountry();
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void init(Campaign campaign){
        redeemItem = new RedeemItem();
        redeemItem.setCampaignId(campaign.getCampaignId());
        redeemItem.setDeliveryInfo(new DeliveryItemProfile());
        redeemItem.getDeliveryInfo().setCampaignId(campaign.getCampaignId());
        redeemItem.getDeliveryInfo().setIsSaveAddress(false);
        redeemItem.getDeliveryInfo().setIsSaveEmail(false);
        redeemItem.getDeliveryInfo().setCustomerId(Customer.getInstance().getInfo().getCustomerId());
        redeemItem.getDeliveryInfo().setRecipientName(Customer.getInstance().getFullName());
        redeemItem.getDeliveryInfo().setRecipientPhoneNo(Customer.getInstance().getInfo().getPhone());
        // Without a saved customer address, the five address parts keep whatever the new profile
        // holds.
        if (Customer.getInstance().getInfo().getAddress() != null){
            CustomerInfoAddress address = Customer.getInstance().getInfo().getAddress();
            redeemItem.getDeliveryInfo().setDeliverAddressUnit(address.getAddress1());
            redeemItem.getDeliveryInfo().setDeliverAddressBuilding(address.getAddress2());
            redeemItem.getDeliveryInfo().setDeliverAddressStreet(address.getStreet());
            redeemItem.getDeliveryInfo().setDeliverAddressCity(address.getCity());
            redeemItem.getDeliveryInfo().setDeliverAddressCountry(address.getCountry());
        }
    }

    /**
     * Expects a non-null store, and the text ends with a newline. For example, brand A, name N,
     * address D and phone 9 give "A\nN\nAddress: D\nTel: 9\n".
     */
    public void setStoreAddress(Store store){
        this.storeAddress = store.getBrand() + "\n" + store.getName() + "\nAddress: " + store.getAddress() + "\nTel: " + store.getPhone() + "\n";
    }
}
