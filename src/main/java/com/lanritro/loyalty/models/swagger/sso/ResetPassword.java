/*
 * Pairs a username with a new password under the JSON keys username and new_password. Both fields
 * start null and are stored as given, and equals, hashCode and toString use the two fields
 * together.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

/**
 * ResetPassword
 */


public class ResetPassword {
  @SerializedName("username")

  private String username = null;

  @SerializedName("new_password")

  private String newPassword = null;

  /**
   * Get username
   * @return username
  **/

  public String getUsername() {
    return username;
  }

  /**
   * Get newPassword
   * @return newPassword
  **/

  public String getNewPassword() {
    return newPassword;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResetPassword resetPassword = (ResetPassword) o;
    return 	(username == null ? resetPassword.username == null : username.equals(resetPassword.username)) &&
        (newPassword == null ? resetPassword.newPassword == null : newPassword.equals(resetPassword.newPassword));
  }

  @Override
  public int hashCode() {
    // Adds the username hash to 527, multiplies by 31, then adds the new password hash. With both
    // fields null this gives 527 * 31 = 16337. Because of the multiply, swapping the two values
    // usually changes the hash.
    return (527 +
            ((username == null) ? 0: username.hashCode())) * 31 +
            ((newPassword == null) ? 0: newPassword.hashCode());
  }


  @Override
  public String toString() {
    return "class ResetPassword {\n" +
        "  username: " + username  + "\n" +
        "  newPassword: " + newPassword  + "\n" +
        "}\n";
  }
}
