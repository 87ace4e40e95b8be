/*
 * Gson model of a currency block: four currency codes and four double rates, held as read from
 * JSON. The class computes nothing from them, and toString lists every field under its JSON key.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the currency block of a quote. Codes are strings, and all four rates are read as
 * double.
 */
public class Currency{

	/**
	 * Codes stay null when their key is absent.
	 */
	@SerializedName("base_currency_code")
	private String baseCurrencyCode;

	/**
	 * Rates are double, so a fractional rate such as 0.128 reads as is. A missing key leaves the
	 * rate at 0.
	 */
	@SerializedName("base_to_global_rate")
	private double baseToGlobalRate;

	/**
	 * As with the other rates, Gson skips a JSON null here and leaves 0, so callers cannot tell a
	 * null from a missing key.
	 */
	@SerializedName("base_to_quote_rate")
	private double baseToQuoteRate;

	@SerializedName("global_currency_code")
	private String globalCurrencyCode;

	@SerializedName("quote_currency_code")
	private String quoteCurrencyCode;

	@SerializedName("store_currency_code")
	private String storeCurrencyCode;

	/**
	 * Rates are stored exactly as sent; nothing here checks that a rate is positive or that the
	 * rates agree with each other.
	 */
	@SerializedName("store_to_base_rate")
	private double storeToBaseRate;

	@SerializedName("store_to_quote_rate")
	private double storeToQuoteRate;

	public String getBaseCurrencyCode(){
		return baseCurrencyCode;
	}

	public double getBaseToGlobalRate(){
		return baseToGlobalRate;
	}

	public double getBaseToQuoteRate(){
		return baseToQuoteRate;
	}

	public String getGlobalCurrencyCode(){
		return globalCurrencyCode;
	}

	public String getQuoteCurrencyCode(){
		return quoteCurrencyCode;
	}

	public String getStoreCurrencyCode(){
		return storeCurrencyCode;
	}

	public double getStoreToBaseRate(){
		return storeToBaseRate;
	}

	public double getStoreToQuoteRate(){
		return storeToQuoteRate;
	}

	public void setBaseCurrencyCode(String baseCurrencyCode){
		this.baseCurrencyCode = baseCurrencyCode;
	}

	public void setBaseToGlobalRate(double baseToGlobalRate){
		this.baseToGlobalRate = baseToGlobalRate;
	}

	public void setBaseToQuoteRate(double baseToQuoteRate){
		this.baseToQuoteRate = baseToQuoteRate;
	}

	public void setGlobalCurrencyCode(String globalCurrencyCode){
		this.globalCurrencyCode = globalCurrencyCode;
	}

	public void setQuoteCurrencyCode(String quoteCurrencyCode){
		this.quoteCurrencyCode = quoteCurrencyCode;
	}

	public void setStoreCurrencyCode(String storeCurrencyCode){
		this.storeCurrencyCode = storeCurrencyCode;
	}

	public void setStoreToBaseRate(double storeToBaseRate){
		this.storeToBaseRate = storeToBaseRate;
	}

	public void setStoreToQuoteRate(double storeToQuoteRate){
		this.storeToQuoteRate = storeToQuoteRate;
	}

	/**
	 * Rates print through Double.toString, so 1 prints as "1.0" and an absent rate as "0.0"; codes
	 * print "null" when absent.
	 */
	@Override
 	public String toString(){
		return 
			"Currency{" + 
			"store_to_base_rate = '" + storeToBaseRate + '\'' + 
			",base_to_quote_rate = '" + baseToQuoteRate + '\'' + 
			",store_currency_code = '" + storeCurrencyCode + '\'' + 
			",store_to_quote_rate = '" + storeToQuoteRate + '\'' + 
			",base_to_global_rate = '" + baseToGlobalRate + '\'' + 
			",base_currency_code = '" + baseCurrencyCode + '\'' + 
			",quote_currency_code = '" + quoteCurrencyCode + '\'' + 
			",global_currency_code = '" + globalCurrencyCode + '\'' + 
			"}";
		}
}
