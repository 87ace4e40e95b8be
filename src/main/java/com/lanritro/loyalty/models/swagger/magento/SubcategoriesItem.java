/*
 * Describes one subcategory entry with a name, a url string and an Icons pair, all filled by Gson
 * from the matching keys and null when absent.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

public class SubcategoriesItem {

    @SerializedName("icons")
    private Icons icons;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    public Icons getIcons() {
        return icons;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setIcons(Icons icons) {
        this.icons = icons;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString(){
        // Nested icons print through Icons.toString, so a name of x with empty icons and no url
        // gives SubcategoriesItem{name = 'x',icons = 'Icons{off = 'null',on = 'null'}',url =
        // 'null'}.
        return 
            "SubcategoriesItem{" + 
            "name = '" + name + '\'' + 
            ",icons = '" + icons + '\'' + 
            ",url = '" + url + '\'' + 
            "}";
        }
}
