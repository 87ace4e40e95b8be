/*
 * Gson wrapper for a category listing response and its reported total.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList{

	/**
	 * The JSON key categoriesList maps to this differently named field.
	 */
	@SerializedName("categoriesList")
	private List<Category> categories;

	/**
	 * Starts at 0, which stays if the key is missing.
	 */
	@SerializedName("total")
	private Integer total = 0;

	public List<Category> getCategories(){
		return categories;
	}

	public Integer getTotal(){
		return total;
	}

	public void setCategories(List<Category> categories){
		this.categories = categories;
	}

	public void setTotal(Integer total){
		this.total = total;
	}
}
