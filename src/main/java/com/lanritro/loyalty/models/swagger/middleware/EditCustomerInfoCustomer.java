/*
 * Holds the customer fields of a profile edit that EditCustomerInfo nests under customer. Most
 * members are setters, so the app fills the object in code and Gson writes it out with the
 * camelCase keys shown.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class EditCustomerInfoCustomer {
    /**
     * All fields start null. With Gson's default settings, a field that is never set is left out
     * of the JSON rather than sent as null, so a caller can send only the fields it sets.
     */
    @SerializedName("email")
    private String email = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("gender")
    private String gender = null;

    /**
     * birthDate is a plain String: no date format is checked here, and the text goes out exactly
     * as set.
     */
    @SerializedName("birthDate")
    private String birthDate = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("agreement1")
    private Boolean agreement1 = null;

    @SerializedName("agreement2")
    private Boolean agreement2 = null;

    @SerializedName("agreement3")
    private Boolean agreement3 = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAgreement1(Boolean agreement1) {
        this.agreement1 = agreement1;
    }

    public void setAgreement2(Boolean agreement2) {
        this.agreement2 = agreement2;
    }

    public void setAgreement3(Boolean agreement3) {
        this.agreement3 = agreement3;
    }
}
