/*
 * Holds a username, password and biometric choice in one shared instance from getInstance, with
 * empty and false defaults.
 */
package com.lanritro.loyalty.models;

/**
 * Model class for storing unverified account information.
 */
public class UnverifiedAccount extends BaseModel {
    private String username = "";
    private String password = "";
    private Boolean enableBiometric = false;

    private static UnverifiedAccount unverifiedAccount;

    /**
     * Replaces rather than nulls the shared instance, so getInstance keeps returning a fresh
     * non-null object, while references taken earlier still hold the old values.
     */
    public static void clean() {
        unverifiedAccount = new UnverifiedAccount();
    }

    public static UnverifiedAccount getInstance() {
        if (unverifiedAccount == null) {
            unverifiedAccount = new UnverifiedAccount();
        }
        return unverifiedAccount;
    }

    public Boolean getEnableBiometric() {
        return enableBiometric;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setEnableBiometric(Boolean enableBiometric) {
        this.enableBiometric = enableBiometric;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
