/*
 * Post subtype that Gson also fills from an "acf" object and a "gallery" list of strings, on top
 * of every inherited field.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Post that holds ACF fields
 */
public class AcfPost extends Post {
    @SerializedName("acf")
    @Expose
    public AcfFields acf;
	
	/**
	 * Stays null when the JSON has no "gallery" key, because this field has no initializer.
	 */
	@SerializedName("gallery")
	@Expose
	public List<String> gallery;}
