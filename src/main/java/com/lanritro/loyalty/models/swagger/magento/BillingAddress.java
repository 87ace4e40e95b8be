/*
 * Gson model of a billing address, with the same JSON keys, field types and toString layout as
 * Address in this package. snake_case keys map to camel-case fields, and ints carry ids and flags
 * while street holds the lines. Most other fields are typed Object, so whatever JSON shape arrives
 * is kept.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillingAddress{

	/**
	 * An Object field receives whatever Gson parses: a String, a Double for numbers, a Boolean, a
	 * list, a map or null. Callers must check the type before casting.
	 */
	@SerializedName("city")
	private Object city;

	@SerializedName("country_id")
	private Object countryId;

	/**
	 * Gson leaves an int at 0 when the key is absent or null, so 0 cannot be told apart from a
	 * missing value.
	 */
	@SerializedName("customer_id")
	private int customerId;

	@SerializedName("email")
	private String email;

	@SerializedName("firstname")
	private Object firstname;

	@SerializedName("id")
	private int id;

	@SerializedName("lastname")
	private Object lastname;

	@SerializedName("postcode")
	private Object postcode;

	@SerializedName("region")
	private Object region;

	@SerializedName("region_code")
	private Object regionCode;

	/**
	 * A region_id of 7 arrives as the Double 7.0, so comparing it with an int needs a conversion
	 * first.
	 */
	@SerializedName("region_id")
	private Object regionId;

	@SerializedName("same_as_billing")
	private int sameAsBilling;

	@SerializedName("save_in_address_book")
	private int saveInAddressBook;

	/**
	 * Street lines keep their JSON order; an absent key leaves the list null.
	 */
	@SerializedName("street")
	private List<String> street;

	@SerializedName("telephone")
	private Object telephone;

	public Object getCity(){
		return city;
	}

	public Object getCountryId(){
		return countryId;
	}

	public int getCustomerId(){
		return customerId;
	}

	public String getEmail(){
		return email;
	}

	public Object getFirstname(){
		return firstname;
	}

	public int getId(){
		return id;
	}

	public Object getLastname(){
		return lastname;
	}

	public Object getPostcode(){
		return postcode;
	}

	public Object getRegion(){
		return region;
	}

	public Object getRegionCode(){
		return regionCode;
	}

	public Object getRegionId(){
		return regionId;
	}

	public int getSameAsBilling(){
		return sameAsBilling;
	}

	public int getSaveInAddressBook(){
		return saveInAddressBook;
	}

	public List<String> getStreet(){
		return street;
	}

	public Object getTelephone(){
		return telephone;
	}

	public void setCity(Object city){
		this.city = city;
	}

	public void setCountryId(Object countryId){
		this.countryId = countryId;
	}

	public void setCustomerId(int customerId){
		this.customerId = customerId;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFirstname(Object firstname){
		this.firstname = firstname;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setLastname(Object lastname){
		this.lastname = lastname;
	}

	public void setPostcode(Object postcode){
		this.postcode = postcode;
	}

	public void setRegion(Object region){
		this.region = region;
	}

	public void setRegionCode(Object regionCode){
		this.regionCode = regionCode;
	}

	public void setRegionId(Object regionId){
		this.regionId = regionId;
	}

	public void setSameAsBilling(int sameAsBilling){
		this.sameAsBilling = sameAsBilling;
	}

	public void setSaveInAddressBook(int saveInAddressBook){
		this.saveInAddressBook = saveInAddressBook;
	}

	public void setStreet(List<String> street){
		this.street = street;
	}

	public void setTelephone(Object telephone){
		this.telephone = telephone;
	}

	/**
	 * Fields print in a fixed order that differs from declaration order, labelled with JSON key
	 * names; null fields print as "null".
	 */
	@Override
 	public String toString(){
		return 
			"BillingAddress{" + 
			"firstname = '" + firstname + '\'' + 
			",city = '" + city + '\'' + 
			",save_in_address_book = '" + saveInAddressBook + '\'' + 
			",postcode = '" + postcode + '\'' + 
			",region_id = '" + regionId + '\'' + 
			",same_as_billing = '" + sameAsBilling + '\'' + 
			",telephone = '" + telephone + '\'' + 
			",lastname = '" + lastname + '\'' + 
			",street = '" + street + '\'' + 
			",id = '" + id + '\'' + 
			",customer_id = '" + customerId + '\'' + 
			",region = '" + region + '\'' + 
			",country_id = '" + countryId + '\'' + 
			",email = '" + email + '\'' + 
			",region_code = '" + regionCode + '\'' + 
			"}";
		}
}
