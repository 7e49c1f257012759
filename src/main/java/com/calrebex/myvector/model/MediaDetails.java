/*
 * Maps the "sizes" object into a Single360Media, the next step toward a source URL.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MediaDetails {
    @SerializedName("sizes")
    @Expose
    public Single360Media sizes;
}
