/*
 * Customer profile as parsed by Gson. It holds identity and contact strings, gender and birth date
 * as unparsed strings, three agreement flags, a Facebook link flag, a nested address, a list of
 * labels and level data. Fields stay null when their key is absent. The class exposes getters
 * only, except linkedWithFacebook, which has a setter and no getter.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerInfo {
    @SerializedName("customerId")
    private String customerId = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("gender")
    private String gender = null;

    @SerializedName("birthDate")
    private String birthDate = null;

    /**
     * The three agreements are boxed Booleans, so an unset agreement reads as null rather than
     * false, and unboxing one without a null check throws.
     */
    @SerializedName("agreement1")
    private Boolean agreement1 = null;

    @SerializedName("agreement2")
    private Boolean agreement2 = null;

    @SerializedName("agreement3")
    private Boolean agreement3 = null;

    @SerializedName("linkedWithFacebook")
    private Boolean linkedWithFacebook = null;

    @SerializedName("address")
    private CustomerInfoAddress address = null;

    @SerializedName("labels")
    private List<LabelFormType> labels = null;

    /**
     * levelId is a plain string, separate from the nested id object inside level; this class does
     * not check that the two agree.
     */
    @SerializedName("levelId")
    private String levelId = null;

    @SerializedName("level")
    private CustomerInfoLevel level = null;

    public String getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public Boolean getAgreement1() {
        return agreement1;
    }

    public Boolean getAgreement2() {
        return agreement2;
    }

    public Boolean getAgreement3() {
        return agreement3;
    }

    public void setLinkedWithFacebook(Boolean linkedWithFacebook) {
        this.linkedWithFacebook = linkedWithFacebook;
    }

    public CustomerInfoAddress getAddress() {
        return address;
    }

    public List<LabelFormType> getLabels() {
        return labels;
    }

    public String getLevelId() {
        return levelId;
    }

    public CustomerInfoLevel getLevel() {
        return level;
    }
}
