/*
 * Holds the sign-up details that SelfRegistationCustomer nests under customer: names, email,
 * phone, a channel, a gender, a birth date, a password and two agreement flags. The app fills it
 * through setters; only the names, email, phone, channel and password can be read back.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class SelfRegistationCustomerCustomer {
    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("channel")
    private ChannelEnum channel = null;

    /**
     * gender is limited to three constants: not_disclosed goes out as the string not_disclosed,
     * and a null gender is left out under Gson's default settings.
     */
    @SerializedName("gender")
    private GenderEnum gender = null;

    /**
     * No date format is checked here; the string goes out exactly as set.
     */
    @SerializedName("birthDate")
    private String birthDate = null;

    /**
     * The password is held as a String in this object and written into the JSON as is.
     */
    @SerializedName("plainPassword")
    private String plainPassword = null;

    @SerializedName("agreement1")
    private Boolean agreement1 = null;

    @SerializedName("agreement2")
    private Boolean agreement2 = null;

    public enum ChannelEnum {
        @SerializedName("email")
        email,
        @SerializedName("mobile")
        mobile
    }

    public enum GenderEnum {
        @SerializedName("male")
        male,
        @SerializedName("female")
        female,
        @SerializedName("not_disclosed")
        not_disclosed
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ChannelEnum getChannel() {
        return channel;
    }

    public void setChannel(ChannelEnum channel) {
        this.channel = channel;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPlainPassword() {
        return plainPassword;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    public void setAgreement1(Boolean agreement1) {
        this.agreement1 = agreement1;
    }

    public void setAgreement2(Boolean agreement2) {
        this.agreement2 = agreement2;
    }
}
