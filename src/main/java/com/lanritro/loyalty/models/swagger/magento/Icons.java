/*
 * Holds a pair of strings under the off and on keys, filled by Gson for SubcategoriesItem; either
 * is null when its key is absent, and toString prints both.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

public class Icons {

    @SerializedName("off")
    private String off;

    @SerializedName("on")
    private String on;

    public String getOff() {
        return off;
    }

    public String getOn() {
        return on;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public void setOn(String on) {
        this.on = on;
    }

    @Override
    public String toString(){
        return 
            "Icons{" + 
            "off = '" + off + '\'' + 
            ",on = '" + on + '\'' + 
            "}";
        }
}
