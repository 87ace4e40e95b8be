/*
 * Carries two optional token strings, access_token and google_id_token in JSON, which Gson fills
 * from whichever keys are present. A missing key leaves its field null, and equals, hashCode and
 * toString treat null as an ordinary value.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

/**
 * SocialLogin
 */


public class SocialLogin {
  @SerializedName("access_token")

  private String accessToken = null;

  @SerializedName("google_id_token")

  private String googleIdToken = null;

  /**
   * Get accessToken
   * @return accessToken
  **/

  public String getAccessToken() {
    return accessToken;
  }

  /**
   * Get googleIdToken
   * @return googleIdToken
  **/

  public String getGoogleIdToken() {
    return googleIdToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setGoogleIdToken(String googleIdToken) {
    this.googleIdToken = googleIdToken;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SocialLogin socialLogin = (SocialLogin) o;
    // Both tokens must match, so a login holding only an access token never equals one holding
    // only a Google ID token with the same text.
    return 	(accessToken == null ? socialLogin.accessToken == null : accessToken.equals(socialLogin.accessToken)) &&
        (googleIdToken == null ? socialLogin.googleIdToken == null : googleIdToken.equals(socialLogin.googleIdToken));
  }

  @Override
  public int hashCode() {
    // Computed as (527 + accessToken hash) * 31 + googleIdToken hash, with null counting as 0;
    // with both null the result is 16337.
    return (527 +
            ((accessToken == null) ? 0: accessToken.hashCode())) * 31 +
            ((googleIdToken == null) ? 0: googleIdToken.hashCode());
  }


  @Override
  public String toString() {
    return "class SocialLogin {\n" +
        "  accessToken: " + accessToken  + "\n" +
        "  googleIdToken: " + googleIdToken  + "\n" +
        "}\n";
  }
}
