/*
 * Same shape as the campaign list: a list of Category objects and a total, both readable and
 * settable. The list is null and the total 0 until filled.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories {
    @SerializedName("categories")
    private List<Category> categories = null;

    @SerializedName("total")
    private int total = 0;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
