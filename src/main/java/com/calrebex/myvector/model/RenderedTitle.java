/*
 * Holds the "rendered" string from a JSON title object.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RenderedTitle {
    @SerializedName("rendered")
    @Expose
    public String rendered;
}
