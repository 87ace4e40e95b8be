/*
 * Wraps a single username string mapped to the JSON key username, with equality, hashing and
 * printing based on it.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

/**
 * Username
 */


public class Username {
  @SerializedName("username")

  private String username = null;

  /**
   * Get username
   * @return username
  **/

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The local variable shadows the field, so this object's value must be read as this.username
    // and the other object's as username.username.
    Username username = (Username) o;
    return 	(this.username == null ? username.username == null : this.username.equals(username.username));
  }

  @Override
  public int hashCode() {
    return (527 +
            ((username == null) ? 0: username.hashCode()));
  }


  @Override
  public String toString() {
    return "class Username {\n" +
        "  username: " + username  + "\n" +
        "}\n";
  }
}
