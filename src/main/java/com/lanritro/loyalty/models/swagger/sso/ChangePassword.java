/*
 * Password change body with the old and new password. Unlike the middleware models it uses the
 * snake_case keys old_password and new_password, so renaming the Java fields leaves the JSON
 * unchanged.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

public class ChangePassword {
    @SerializedName("old_password")
    private String oldPassword = null;

    @SerializedName("new_password")
    private String newPassword = null;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
