/*
 * Pairs a store with its position in a list and a flag for whether it is the selected one.
 */
package com.lanritro.loyalty.models.store;

import com.lanritro.loyalty.models.swagger.middleware.Store;

public class ItemDeliveryStore {

    private Boolean isSelectedStore;
    private int position;
    private Store store;


    /**
     * A new item is unselected and has no store; position keeps the int default of 0.
     */
    public ItemDeliveryStore() {
        isSelectedStore = false;
        store = null;
    }

    public Boolean getIsSelectedStore() {
        return isSelectedStore;
    }

    public int getPosition() {
        return position;
    }

    public Store getStore() {
        return store;
    }

    public void setIsSelectedStore(Boolean selectedItem) {
        this.isSelectedStore = selectedItem;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
