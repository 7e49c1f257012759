/*
 * Query for imputations by project and work order. It is dated at construction with the current
 * time, formatted by DateUtils.formatIsoDateTime, and paged at page 1, start 0 and limit 25.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrebex.myvector.utils.date.DateUtils;

import java.util.Calendar;

public final class ImputationQueryRequest {

    @Expose
    @SerializedName("proyectoId")
    public String projectId;

    @Expose
    @SerializedName("ordenTrabajoId")
    public String workOrderId;

    /**
     * Nothing assigns it, so it stays null.
     */
    @Expose
    @SerializedName("imputacionId")
    @SuppressWarnings("unused")
    private Object imputationId = null;

    /**
     * Private with no setter, so the timestamp taken at construction is the only date this request
     * can carry.
     */
    @Expose
    @SerializedName("fecha")
    private String date;

    @Expose
    @SerializedName("page")
    @SuppressWarnings("unused")
    private int pageNumber;

    @Expose
    @SerializedName("start")
    @SuppressWarnings("unused")
    private int startIndex;

    @Expose
    @SerializedName("limit")
    @SuppressWarnings("unused")
    private int pageSize;

    public ImputationQueryRequest() {
        this.date = DateUtils.formatIsoDateTime(Calendar.getInstance().getTime());
        this.pageNumber = 1;
        this.startIndex = 0;
        this.pageSize = 25;
    }

}
