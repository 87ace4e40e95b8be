/*
 * Top of the client config tree that Gson fills from JSON, with one nested object per section plus
 * a version string. Each section getter returns null when its key is absent, so callers must check
 * before reading nested values.
 */
package com.lanritro.loyalty.models.config.clientconfig;

import com.google.gson.annotations.SerializedName;

public class RootConfig {

	@SerializedName("visibility")
	private Visibility visibility;

	/**
	 * Kept as text, so no numeric ordering of versions is done here.
	 */
	@SerializedName("version")
	private String version;

	@SerializedName("home")
	private Home home;

	@SerializedName("offer")
	private Offer offer;

	@SerializedName("general")
	private General general;

	public General getGeneral(){
		return general;
	}

	public Home getHome(){
		return home;
	}

	public Offer getOffer(){
		return offer;
	}

	public String getVersion() {
		return version;
	}

	public Visibility getVisibility(){
		return visibility;
	}

	public void setGeneral(General general){
		this.general = general;
	}

	public void setHome(Home home){
		this.home = home;
	}

	public void setOffer(Offer offer){
		this.offer = offer;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVisibility(Visibility visibility){
		this.visibility = visibility;
	}

	@Override
 	public String toString(){
		// Nested objects print via their own toString, and absent ones print as null.
		return 
			"RootConfig{" +
			",visibility = '" + visibility + '\'' +
			",version = '" + version + '\'' +
			",home = '" + home + '\'' + 
			",offer = '" + offer + '\'' + 
			",general = '" + general + '\'' + 
			"}";
		}
}
