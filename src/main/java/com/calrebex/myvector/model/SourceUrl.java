/*
 * End of the featured-image chain, holding the "source_url" string.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SourceUrl {
    @SerializedName("source_url")
    @Expose
    public String sourceUrl;
}
