/*
 * Step in the chain from Post.betterFeaturedImage to a source URL, reading the "media_details"
 * object.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FeaturedMedia {
    @SerializedName("media_details")
    @Expose
    public MediaDetails mediaDetails;
}
