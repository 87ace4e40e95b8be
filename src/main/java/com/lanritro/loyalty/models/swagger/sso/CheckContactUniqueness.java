/*
 * Body carrying one contact string under the key contact, readable and settable.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

public class CheckContactUniqueness {
    @SerializedName("contact")
    private String contact = null;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
