/*
 * Holds one user's profile record as Gson maps it to and from JSON. Each field's @SerializedName
 * gives its snake_case key, so first_name fills firstName and date_of_birth fills dateOfBirth.
 * Every field starts null and stays null when its key is absent. Getters and setters read and
 * write the fields with no checks. equals, hashCode and toString all cover the same eleven fields
 * in the same order, so two profiles parsed from identical JSON compare equal and hash alike.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Profile
 */


public class Profile {
  /**
   * Gson reads and writes the annotation value as the JSON key, not the Java field name. Renaming
   * the field is harmless, but changing the string stops it matching existing JSON.
   */
  @SerializedName("email")

  private String email = null;

  @SerializedName("first_name")

  private String firstName = null;

  @SerializedName("last_name")

  private String lastName = null;

  @SerializedName("mobile")

  private String mobile = null;

  @SerializedName("gender")

  private String gender = null;

  @SerializedName("salutation")

  private String salutation = null;

  @SerializedName("preferred_name")

  private String preferredName = null;

  /**
   * How the date_of_birth text becomes a Date depends on the date format of the Gson instance in
   * use, not on this class. The same holds for creationDate and lastEditDate.
   */
  @SerializedName("date_of_birth")

  private Date dateOfBirth = null;

  @SerializedName("channel")

  private String channel = null;

  @SerializedName("creation_date")

  private Date creationDate = null;

  @SerializedName("last_edit_date")

  private Date lastEditDate = null;

  /**
   * Get email
   * @return email
  **/

  public String getEmail() {
    return email;
  }

  /**
   * Get firstName
   * @return firstName
  **/

  public String getFirstName() {
    return firstName;
  }

  /**
   * Get lastName
   * @return lastName
  **/

  public String getLastName() {
    return lastName;
  }

  /**
   * Get mobile
   * @return mobile
  **/

  public String getMobile() {
    return mobile;
  }

  /**
   * Get gender
   * @return gender
  **/

  public String getGender() {
    return gender;
  }

  /**
   * Get salutation
   * @return salutation
  **/

  public String getSalutation() {
    return salutation;
  }

  /**
   * Get preferredName
   * @return preferredName
  **/

  public String getPreferredName() {
    return preferredName;
  }

  /**
   * Get dateOfBirth
   * @return dateOfBirth
  **/

  public Date getDateOfBirth() {
    // Returns the stored Date object itself, so a caller that changes it also changes what equals
    // and hashCode see for this profile.
    return dateOfBirth;
  }

  /**
   * Get channel
   * @return channel
  **/

  public String getChannel() {
    return channel;
  }

  /**
   * Get creationDate
   * @return creationDate
  **/

  public Date getCreationDate() {
    return creationDate;
  }

  /**
   * Get lastEditDate
   * @return lastEditDate
  **/

  public Date getLastEditDate() {
    return lastEditDate;
  }

  /**
   * Setters store the argument as given, null included; nothing checks the format of email, mobile
   * or any other value.
   */
  public void setEmail(String email) {
    this.email = email;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setSalutation(String salutation) {
    this.salutation = salutation;
  }

  public void setPreferredName(String preferredName) {
    this.preferredName = preferredName;
  }

  public void setDateOfBirth(Date dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public void setLastEditDate(Date lastEditDate) {
    this.lastEditDate = lastEditDate;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // plain Profile, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Profile profile = (Profile) o;
    // Each ternary avoids calling equals on a null field, so null matches only null. Date fields
    // match when they hold the same millisecond instant, even as separate objects.
    return 	(email == null ? profile.email == null : email.equals(profile.email)) &&
        (firstName == null ? profile.firstName == null : firstName.equals(profile.firstName)) &&
        (lastName == null ? profile.lastName == null : lastName.equals(profile.lastName)) &&
        (mobile == null ? profile.mobile == null : mobile.equals(profile.mobile)) &&
        (gender == null ? profile.gender == null : gender.equals(profile.gender)) &&
        (salutation == null ? profile.salutation == null : salutation.equals(profile.salutation)) &&
        (preferredName == null ? profile.preferredName == null : preferredName.equals(profile.preferredName)) &&
        (dateOfBirth == null ? profile.dateOfBirth == null : dateOfBirth.equals(profile.dateOfBirth)) &&
        (channel == null ? profile.channel == null : channel.equals(profile.channel)) &&
        (creationDate == null ? profile.creationDate == null : creationDate.equals(profile.creationDate)) &&
        (lastEditDate == null ? profile.lastEditDate == null : lastEditDate.equals(profile.lastEditDate));
  }

  @Override
  public int hashCode() {
    // 527 is 17 * 31. Each later line multiplies by 31 before adding the next field's hash, and a
    // null field adds 0. With all fields null, the value is 527 after email and 527 * 31 = 16337
    // after firstName. It keeps growing and wraps silently in int arithmetic, which does not
    // affect consistency with equals.
    int result = 527 + ((email == null) ? 0: email.hashCode());
    result = result * 31 + ((firstName == null) ? 0: firstName.hashCode());
    result = result * 31 + ((lastName == null) ? 0: lastName.hashCode());
    result = result * 31 + ((mobile == null) ? 0: mobile.hashCode());
    result = result * 31 + ((gender == null) ? 0: gender.hashCode());
    result = result * 31 + ((salutation == null) ? 0: salutation.hashCode());
    result = result * 31 + ((preferredName == null) ? 0: preferredName.hashCode());
    result = result * 31 + ((dateOfBirth == null) ? 0: dateOfBirth.hashCode());
    result = result * 31 + ((channel == null) ? 0: channel.hashCode());
    result = result * 31 + ((creationDate == null) ? 0: creationDate.hashCode());
    result = result * 31 + ((lastEditDate == null) ? 0: lastEditDate.hashCode());
    return result;
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field. Null fields print as the
    // word null, and Dates print through Date.toString.
    return "class Profile {\n" +
        "  email: " + email  + "\n" +
        "  firstName: " + firstName  + "\n" +
        "  lastName: " + lastName  + "\n" +
        "  mobile: " + mobile  + "\n" +
        "  gender: " + gender  + "\n" +
        "  salutation: " + salutation  + "\n" +
        "  preferredName: " + preferredName  + "\n" +
        "  dateOfBirth: " + dateOfBirth  + "\n" +
        "  channel: " + channel  + "\n" +
        "  creationDate: " + creationDate  + "\n" +
        "  lastEditDate: " + lastEditDate  + "\n" +
        "}\n";
  }
}
