/*
 * Holds one process-wide category list, created lazily by getInstance with an empty list and a
 * total of 0. isCachedCategoryList reports whether that shared copy has a nonzero total, and
 * saveCachedCategoryList replaces the shared copy, so every later getInstance call returns the
 * saved object.
 */
package com.lanritro.loyalty.models.cache;

import com.lanritro.loyalty.models.swagger.middleware.Categories;

import java.util.ArrayList;

public class CachedCategoryList extends Categories {

    private static CachedCategoryList cachedCategoryList;

    public static CachedCategoryList getInstance() {
        if (cachedCategoryList == null) {
            initCachedCategoryList();
        }
        return cachedCategoryList;
    }

    public static void initCachedCategoryList() {
        cachedCategoryList = new CachedCategoryList();
        cachedCategoryList.setCategories(new ArrayList<>());
        cachedCategoryList.setTotal(0);
    }

    public boolean isCachedCategoryList() {
        return (cachedCategoryList.getTotal()!=0);
    }

    public void saveCachedCategoryList(CachedCategoryList cachedCategoryList) {
        this.cachedCategoryList = cachedCategoryList;
    }

}
