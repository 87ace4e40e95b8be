package com.lanritro.loyalty.base.tablayout;

/**
 * Tab constant values.
 */
public class TabConfig {

    /**
     * Indexes of the tabs.
     */
    static final Integer[] tabIds = new Integer[]{0, 1, 2, 3, 4};


    /**
     * The ordinals do not match TabController's indexes: redemption is tab 2 there but ordinal 4
     * here.
     */
    public enum TabType {
        TAB_PROFILE,
        TAB_REWARDS,
        TAB_WISHLIST,
        TAB_CATEGORY,
        TAB_REDEMPTION,
        TAB_CART,
    }
}
