/*
 * Wraps one username string, which Gson reads from and writes to the JSON key username, and
 * compares, hashes and prints by that field alone.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

/**
 * RequestActivationToken
 */


public class RequestActivationToken {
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
    RequestActivationToken requestActivationToken = (RequestActivationToken) o;
    // A null username equals only another null username. Otherwise String.equals decides, so a
    // difference in letter case makes two requests unequal.
    return 	(username == null ? requestActivationToken.username == null : username.equals(requestActivationToken.username));
  }

  @Override
  public int hashCode() {
    return (527 +
            ((username == null) ? 0: username.hashCode()));
  }


  @Override
  public String toString() {
    return "class RequestActivationToken {\n" +
        "  username: " + username  + "\n" +
        "}\n";
  }
}
