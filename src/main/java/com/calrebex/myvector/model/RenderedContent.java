/*
 * Holds the "rendered" string from a JSON content object.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RenderedContent {
    @SerializedName("rendered")
    @Expose
    public String rendered;
}
