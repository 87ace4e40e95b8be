/*
 * Carries a single token string that Gson maps to the JSON key token, with equality, hashing and a
 * text form based on that one field.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

/**
 * RefreshJSONWebToken
 */


public class RefreshJSONWebToken {
  @SerializedName("token")

  private String token = null;

  /**
   * Get token
   * @return token
  **/

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RefreshJSONWebToken refreshJSONWebToken = (RefreshJSONWebToken) o;
    return 	(token == null ? refreshJSONWebToken.token == null : token.equals(refreshJSONWebToken.token));
  }

  @Override
  public int hashCode() {
    // With a null token the hash is 527; otherwise it is 527 plus the string's hash, so equal
    // tokens always give equal hashes.
    return (527 +
            ((token == null) ? 0: token.hashCode()));
  }


  @Override
  public String toString() {
    return "class RefreshJSONWebToken {\n" +
        "  token: " + token  + "\n" +
        "}\n";
  }
}
