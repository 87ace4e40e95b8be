/*
 * Gson model of one category with its name, link, icon set and nested subcategories.
 */
package com.lanritro.loyalty.models.swagger.magento;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category{

	@SerializedName("icons")
	private Icons icons;

	@SerializedName("name")
	private String name;

	/**
	 * An absent key in JSON leaves null rather than an empty list.
	 */
	@SerializedName("subcategories")
	private List<SubcategoriesItem> subcategories;

	@SerializedName("url")
	private String url;

	public Icons getIcons(){
		return icons;
	}

	public String getName(){
		return name;
	}

	public List<SubcategoriesItem> getSubcategories(){
		return subcategories;
	}

	public String getUrl(){
		return url;
	}

	public void setIcons(Icons icons){
		this.icons = icons;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setSubcategories(List<SubcategoriesItem> subcategories){
		this.subcategories = subcategories;
	}

	public void setUrl(String url){
		this.url = url;
	}

	/**
	 * Nested icons and subcategories print through their own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Category{" + 
			"name = '" + name + '\'' + 
			",icons = '" + icons + '\'' + 
			",subcategories = '" + subcategories + '\'' + 
			",url = '" + url + '\'' + 
			"}";
		}
}
