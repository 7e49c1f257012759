/*
 * Week report query over a date range given as strings, grouped and sorted ascending on
 * semanaFrom. The constructor sets paging to page 1, start 0 and limit 25.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WeekReportFilterRequest {

    @Expose
    @SerializedName("fechaDesde")
    private String dateFrom;

    @Expose
    @SerializedName("fechaHasta")
    private String dateTo;

    /**
     * workOrders, states and project stay null, because nothing assigns them.
     */
    @Expose
    @SerializedName("ordenTrabajo")
    @SuppressWarnings("unused")
    private List<String> workOrders = null;

    @Expose
    @SerializedName("estado")
    @SuppressWarnings("unused")
    private List<Object> states = null;

    @Expose
    @SerializedName("proyecto")
    @SuppressWarnings("unused")
    private String project = null;

    /**
     * Page, start and limit are public here, so a caller can change the paging after construction.
     */
    @Expose
    @SerializedName("page")
    public int pageNumber;

    @Expose
    @SerializedName("start")
    public int startIndex;

    @Expose
    @SerializedName("limit")
    public int pageSize;

    @Expose
    @SerializedName("group")
    @SuppressWarnings("unused")
    private List<Sort> groups;

    @Expose
    @SerializedName("sort")
    @SuppressWarnings("unused")
    private List<SortCriteria> sortOrders;

    public WeekReportFilterRequest(String dateFrom, String dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageNumber = 1;
        this.startIndex = 0;
        this.pageSize = 25;
        // Groups and sort each get one ascending rule on the same key, held in mutable lists.
        this.groups = new ArrayList<>();
        this.groups.add(new Sort("semanaFrom", "ASC"));
        this.sortOrders = new ArrayList<>();
        this.sortOrders.add(new SortCriteria("semanaFrom", "ASC"));
    }

}
