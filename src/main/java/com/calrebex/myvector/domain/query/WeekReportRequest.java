/*
 * Week report query over a date range given as strings. The constructor groups and sorts ascending
 * on semanaFrom and sets page 1, start 0 and limit 25.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WeekReportRequest {

    @Expose
    @SerializedName("fechaDesde")
    private String dateFrom;

    @Expose
    @SerializedName("fechaHasta")
    private String dateTo;

    /**
     * Nothing assigns workOrders, states or project, so they stay null.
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
     * Only the page number is public. Start and limit keep the 0 and 25 set by the constructor, so
     * changing the page leaves the start index at 0.
     */
    @Expose
    @SerializedName("page")
    public int pageNumber;

    @Expose
    @SerializedName("start")
    @SuppressWarnings("unused")
    private int startIndex;

    @Expose
    @SerializedName("limit")
    @SuppressWarnings("unused")
    private int pageSize;

    @Expose
    @SerializedName("group")
    @SuppressWarnings("unused")
    private List<Sort> groups;

    @Expose
    @SerializedName("sort")
    @SuppressWarnings("unused")
    private List<SortCriteria> sortOrders;

    public WeekReportRequest(String dateFrom, String dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageNumber = 1;
        this.startIndex = 0;
        this.pageSize = 25;
        // Both lists are mutable ArrayLists that each hold one rule on the same key.
        this.groups = new ArrayList<>();
        this.groups.add(new Sort("semanaFrom", "ASC"));
        this.sortOrders = new ArrayList<>();
        this.sortOrders.add(new SortCriteria("semanaFrom", "ASC"));
    }

}
