/*
 * Maps the JSON key "single-360", which is not a legal Java identifier, to the field single360.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Single360Media {
    @SerializedName("single-360")
    @Expose
    public SourceUrl single360;
}
