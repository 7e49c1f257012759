/*
 * Search body for projects by id, description or key, with sort rules and paging all left to the
 * caller. If nothing is set, limit and page stay 0 and sort stays null.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProjectSearchRequest {

    @Expose
    @SerializedName("idProyecto")
    public String projectId;

    @Expose
    @SerializedName("descripcion")
    public String description;

    @Expose
    @SerializedName("clave")
    public String key;

    @Expose
    @SerializedName("sort")
    public List<SortCriteria> sortOrders = null;

    @Expose
    @SerializedName("limit")
    public int pageSize;

    @Expose
    @SerializedName("page")
    public int pageNumber;

}
