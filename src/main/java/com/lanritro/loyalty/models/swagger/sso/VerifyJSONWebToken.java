/*
 * Holds one token string under the JSON key token and compares, hashes and prints by that field.
 * It has the same shape as RefreshJSONWebToken but is a separate class.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

/**
 * VerifyJSONWebToken
 */


public class VerifyJSONWebToken {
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
    VerifyJSONWebToken verifyJSONWebToken = (VerifyJSONWebToken) o;
    // Because of the getClass check above, a RefreshJSONWebToken holding the same token string is
    // never equal to this object.
    return (token == null ? verifyJSONWebToken.token == null : token.equals(verifyJSONWebToken.token));
  }

  @Override
  public int hashCode() {
    return (527 + ((token == null) ? 0 : token.hashCode()));
  }


  @Override
  public String toString() {
    return "class VerifyJSONWebToken {\n" +
        "  token: " + token  + "\n" +
        "}\n";
  }
}
