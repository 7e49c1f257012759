/*
 * Filter for looking up imputations by project, work order, first category and date, all of which
 * the caller sets as strings.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ImputationFilterRequest {

    @Expose
    @SerializedName("proyectoId")
    public String projectId;

    @Expose
    @SerializedName("ordenTrabajoId")
    public String workOrderId;

    @Expose
    @SerializedName("categoria1Id")
    public String category1Id;

    @Expose
    @SerializedName("fecha")
    public String date;

    /**
     * Always null, because nothing assigns it.
     */
    @Expose
    @SerializedName("imputacionId")
    @SuppressWarnings("unused")
    private String imputationId = null;

    /**
     * Paging is fixed at page 1, start 0 and limit 25, because these fields are private and have
     * no setters.
     */
    @Expose
    @SerializedName("page")
    @SuppressWarnings("unused")
    private int pageNumber = 1;

    @Expose
    @SerializedName("start")
    @SuppressWarnings("unused")
    private int startIndex = 0;

    @Expose
    @SerializedName("limit")
    @SuppressWarnings("unused")
    private int pageSize = 25;

}
