/*
 * Gson target for the JSON "acf" object, holding the "pdf" value and the value under "video_url".
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AcfFields {
    @SerializedName("pdf")
    @Expose
    public String pdf;
    @SerializedName("video_url")
    @Expose
    public String videoUrl;
}
