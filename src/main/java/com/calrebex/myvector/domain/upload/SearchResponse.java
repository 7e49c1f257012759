/*
 * Gson target for a search reply, holding one html_results string plus department and city lists.
 * Each list stays null when its key is missing.
 */
package com.calrebex.myvector.domain.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SearchResponse {

    @Expose
    @SerializedName("html_results")
    public String htmlResults;

    @Expose
    @SerializedName("departments")
    public List<String> departments = null;

    @Expose
    @SerializedName("cities")
    public List<String> cities = null;
}
