/*
 * Holds the data for creating an account as Gson maps it to and from JSON: the profile fields
 * under the same keys Profile uses, plus password, pending_email and pending_mobile. Every field
 * starts null, and a missing key leaves it null. Getters and setters pass values through
 * unchanged. equals, hashCode and toString each walk all fourteen fields in one order, starting
 * with email and then mobile, so two objects built from identical JSON are equal and hash alike.
 */
package com.lanritro.loyalty.models.swagger.sso;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Register
 */


public class Register {
  /**
   * Email and mobile are declared first here, and equals, hashCode and toString follow the same
   * field order.
   */
  @SerializedName("email")
  private String email = null;

  @SerializedName("mobile")
  private String mobile = null;

  @SerializedName("first_name")

  private String firstName = null;

  @SerializedName("last_name")
  private String lastName = null;

  @SerializedName("gender")
  private String gender = null;

  @SerializedName("salutation")

  private String salutation = null;

  @SerializedName("preferred_name")

  private String preferredName = null;

  @SerializedName("date_of_birth")

  private Date dateOfBirth = null;

  @SerializedName("channel")

  private String channel = null;

  /**
   * pendingEmail and pendingMobile are plain strings kept apart from email and mobile; nothing in
   * this class copies or links one into the other.
   */
  @SerializedName("pending_email")
  private String pendingEmail = null;

  @SerializedName("pending_mobile")
  private String pendingMobile = null;

  /**
   * Like dateOfBirth, these Date fields are parsed and written with whatever date format the Gson
   * instance is configured to use.
   */
  @SerializedName("creation_date")
  private Date creationDate = null;

  @SerializedName("last_edit_date")
  private Date lastEditDate = null;

  /**
   * Maps the JSON key password straight to a String field, which takes part in equals, hashCode
   * and toString like every other field.
   */
  @SerializedName("password")
  private String password = null;

  public String getEmail() {
    return email;
  }

  public String getMobile() {
    return mobile;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getGender() {
    return gender;
  }

  public String getSalutation() {
    return salutation;
  }

  public String getPreferredName() {
    return preferredName;
  }

  /**
   * Returns the stored Date itself, so changing it alters this object's equality and hash.
   */
  public Date getDateOfBirth() {
    return dateOfBirth;
  }

  public String getChannel() {
    return channel;
  }

  public String getPendingEmail() {
    return pendingEmail;
  }

  public String getPendingMobile() {
    return pendingMobile;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public Date getLastEditDate() {
    return lastEditDate;
  }

  public String getPassword() {
    return password;
  }

  /**
   * Setters accept any value, null included, and validate nothing, so no required-field or format
   * rule is enforced in this class.
   */
  public void setEmail(String email) {
    this.email = email;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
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

  public void setPendingEmail(String pendingEmail) {
    this.pendingEmail = pendingEmail;
  }

  public void setPendingMobile(String pendingMobile) {
    this.pendingMobile = pendingMobile;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public void setLastEditDate(Date lastEditDate) {
    this.lastEditDate = lastEditDate;
  }

  public void setPassword(String password) {
    this.password = password;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps a subclass instance from ever equaling a plain Register.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Register register = (Register) o;
    // All fourteen fields must match. The null test on each side avoids calling equals on null,
    // and a Date matches another holding the same millisecond value.
    return 	(email == null ? register.email == null : email.equals(register.email)) &&
        (mobile == null ? register.mobile == null : mobile.equals(register.mobile)) &&
        (firstName == null ? register.firstName == null : firstName.equals(register.firstName)) &&
        (lastName == null ? register.lastName == null : lastName.equals(register.lastName)) &&
        (gender == null ? register.gender == null : gender.equals(register.gender)) &&
        (salutation == null ? register.salutation == null : salutation.equals(register.salutation)) &&
        (preferredName == null ? register.preferredName == null : preferredName.equals(register.preferredName)) &&
        (dateOfBirth == null ? register.dateOfBirth == null : dateOfBirth.equals(register.dateOfBirth)) &&
        (channel == null ? register.channel == null : channel.equals(register.channel)) &&
        (pendingEmail == null ? register.pendingEmail == null : pendingEmail.equals(register.pendingEmail)) &&
        (pendingMobile == null ? register.pendingMobile == null : pendingMobile.equals(register.pendingMobile)) &&
        (creationDate == null ? register.creationDate == null : creationDate.equals(register.creationDate)) &&
        (lastEditDate == null ? register.lastEditDate == null : lastEditDate.equals(register.lastEditDate)) &&
        (password == null ? register.password == null : password.equals(register.password));
  }

  @Override
  public int hashCode() {
    // Starts from 527 (17 * 31) plus the email hash. Each later field is folded in as result * 31
    // + hash, with null counting as 0. With every field null, the value after mobile is 527 * 31 =
    // 16337. Later steps wrap on int overflow, which still keeps the result consistent with
    // equals.
    int result = 527 + ((email == null) ? 0: email.hashCode());
    result = result * 31 + ((mobile == null) ? 0: mobile.hashCode());
    result = result * 31 + ((firstName == null) ? 0: firstName.hashCode());
    result = result * 31 + ((lastName == null) ? 0: lastName.hashCode());
    result = result * 31 + ((gender == null) ? 0: gender.hashCode());
    result = result * 31 + ((salutation == null) ? 0: salutation.hashCode());
    result = result * 31 + ((preferredName == null) ? 0: preferredName.hashCode());
    result = result * 31 + ((dateOfBirth == null) ? 0: dateOfBirth.hashCode());
    result = result * 31 + ((channel == null) ? 0: channel.hashCode());
    result = result * 31 + ((pendingEmail == null) ? 0: pendingEmail.hashCode());
    result = result * 31 + ((pendingMobile == null) ? 0: pendingMobile.hashCode());
    result = result * 31 + ((creationDate == null) ? 0: creationDate.hashCode());
    result = result * 31 + ((lastEditDate == null) ? 0: lastEditDate.hashCode());
    // A field compared in equals but left out here still keeps equal objects hashing alike. A
    // field hashed here but not compared in equals breaks that rule, so the two lists should
    // change together.
    result = result * 31 + ((password == null) ? 0: password.hashCode());
    return result;
  }


  @Override
  public String toString() {
    // Prints one "name: value" line per field in the same order as the equality checks; null
    // fields print as the word null.
    return "class Register {\n" +
        "  email: " + email  + "\n" +
        "  mobile: " + mobile  + "\n" +
        "  firstName: " + firstName  + "\n" +
        "  lastName: " + lastName  + "\n" +
        "  gender: " + gender  + "\n" +
        "  salutation: " + salutation  + "\n" +
        "  preferredName: " + preferredName  + "\n" +
        "  dateOfBirth: " + dateOfBirth  + "\n" +
        "  channel: " + channel  + "\n" +
        "  pendingEmail: " + pendingEmail  + "\n" +
        "  pendingMobile: " + pendingMobile  + "\n" +
        "  creationDate: " + creationDate  + "\n" +
        "  lastEditDate: " + lastEditDate  + "\n" +
        "  password: " + password  + "\n" +
        "}\n";
  }
}
