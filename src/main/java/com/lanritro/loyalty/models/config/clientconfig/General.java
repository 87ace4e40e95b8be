/*
 * Holds app-wide settings parsed by Gson from the general section of a JSON config: brand name,
 * customer-contact values, login and coupon switches, supported languages and a share text format.
 * Gson sets the private fields by reflection through @SerializedName, so a missing key leaves its
 * string or list null, its int 0 and its boolean false. The class only stores values, and no
 * method checks or converts them.
 */
package com.lanritro.loyalty.models.config.clientconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class General {

    @SerializedName("businessBrandName")
    private String businessBrandName;

    /**
     * Parsed into an int, so a JSON value outside the int range or with a fraction makes Gson fail
     * the whole parse.
     */
    @SerializedName("codeToUseCoupon")
    private int codeToUseCoupon;

    @SerializedName("contactCsByEmail")
    private String contactCsByEmail;

    /**
     * Held as an int, so only digits survive. A string such as "0123" is parsed to 123, and a
     * value above 2147483647 fails parsing.
     */
    @SerializedName("contactCsByPhone")
    private int contactCsByPhone;

    @SerializedName("hasCouponFeature")
    private boolean hasCouponFeature;

    @SerializedName("hasGuestMode")
    private boolean hasGuestMode;

    /**
     * Gson builds this as an ArrayList holding the JSON array's strings in order. It stays null,
     * not empty, when the key is absent.
     */
    @SerializedName("languages")
    private List<String> languages;

    @SerializedName("loginByEmail")
    private boolean loginByEmail;

    @SerializedName("loginByMobile")
    private boolean loginByMobile;

    @SerializedName("shareContentFormat")
    private String shareContentFormat;

    public String getBusinessBrandName() {
        return businessBrandName;
    }

    public int getCodeToUseCoupon() {
        return codeToUseCoupon;
    }

    public String getContactCsByEmail() {
        return contactCsByEmail;
    }

    public int getContactCsByPhone() {
        return contactCsByPhone;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this config.
     */
    public List<String> getLanguages() {
        return languages;
    }

    public String getShareContentFormat() {
        return shareContentFormat;
    }

    public boolean isHasCouponFeature() {
        return hasCouponFeature;
    }

    public boolean isHasGuestMode() {
        return hasGuestMode;
    }

    public boolean isLoginByEmail() {
        return loginByEmail;
    }


    public boolean isLoginByMobile() {
        return loginByMobile;
    }

    public void setBusinessBrandName(String businessBrandName) {
        this.businessBrandName = businessBrandName;
    }

    public void setCodeToUseCoupon(int codeToUseCoupon) {
        this.codeToUseCoupon = codeToUseCoupon;
    }

    public void setContactCsByEmail(String contactCsByEmail) {
        this.contactCsByEmail = contactCsByEmail;
    }

    public void setContactCsByPhone(int contactCsByPhone) {
        this.contactCsByPhone = contactCsByPhone;
    }

    public void setHasCouponFeature(boolean hasCouponFeature) {
        this.hasCouponFeature = hasCouponFeature;
    }

    public void setHasGuestMode(boolean hasGuestMode) {
        this.hasGuestMode = hasGuestMode;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setLoginByEmail(boolean loginByEmail) {
        this.loginByEmail = loginByEmail;
    }

    public void setLoginByMobile(boolean loginByMobile) {
        this.loginByMobile = loginByMobile;
    }

    public void setShareContentFormat(String shareContentFormat) {
        this.shareContentFormat = shareContentFormat;
    }

    @Override
    public String toString() {
        return
                "General{" +
                        "contactCsByEmail = '" + contactCsByEmail + '\'' +
                        ",loginByEmail = '" + loginByEmail + '\'' +
                        ",languages = '" + languages + '\'' +
                        ",loginByMobile = '" + loginByMobile + '\'' +
                        ",contactCsByPhone = '" + contactCsByPhone + '\'' +
                        ",shareContentFormat = '" + shareContentFormat + '\'' +
                        ",businessBrandName = '" + businessBrandName + '\'' +
                        ",codeToUseCoupon = '" + codeToUseCoupon + '\'' +
                        ",hasCouponFeature = '" + hasCouponFeature + '\'' +
                        ",hasGuestMode = '" + hasGuestMode + '\'' +
                        "}";
    }
}
