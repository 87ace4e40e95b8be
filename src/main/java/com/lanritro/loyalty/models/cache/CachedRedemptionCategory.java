/*
 * Keeps a single shared redemption category list, built on the first getInstance call with an
 * empty category list. isCachedRedemptionCategory checks the total of the shared copy rather than
 * that of the receiver. saveCachedRedemptionCategory stores fresh data by swapping the static
 * instance, whichever object it is called on.
 */
package com.lanritro.loyalty.models.cache;

import com.lanritro.loyalty.models.swagger.magento.CategoryList;

import java.util.ArrayList;

public class CachedRedemptionCategory extends CategoryList {

    private static CachedRedemptionCategory cachedRedemptionCategory;

    public static CachedRedemptionCategory getInstance() {
        if (cachedRedemptionCategory == null) {
            initCachedRedemptionCategory();
        }
        return cachedRedemptionCategory;
    }

    public static void initCachedRedemptionCategory() {
        cachedRedemptionCategory = new CachedRedemptionCategory();
        cachedRedemptionCategory.setCategories(new ArrayList<>());
    }

    public boolean isCachedRedemptionCategory() {
        return (cachedRedemptionCategory.getTotal()!=0);
    }

    public void saveCachedRedemptionCategory(CachedRedemptionCategory cachedRedemptionCategory) {
        this.cachedRedemptionCategory = cachedRedemptionCategory;
    }

}
